/*
 * Keeps running per-command byte counts for incoming and outgoing traffic, and rewrites one text
 * file per direction after every message. Path and map updates, as well as the file writes, run on
 * one single-thread executor. As a result, the counts need no locking and the writes happen in
 * call order. setLocalLogFileOutput picks the directory under the app's external files area and
 * starts fresh maps, while printInput and printOutput each add one message. Each file lists
 * "command:bytes" lines followed by a total.
 */
package com.prirator.mt.service;

import android.content.Context;

import com.prirator.mt.protocol.message.TMMessage;
import com.prirator.mt.protocol.message.protobuf.Head;
import com.prirator.support.v1.diagnostics.Trace;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrafficTrace {

	
	private static String inTrafficFileDir ;
	private static String outTrafficFileDir ;
	private static final ExecutorService trafficService = Executors.newSingleThreadExecutor();
	/**
	 * Command name to accumulated bytes, including a "heartbeat" key for traffic that is not a
	 * TMMessage.
	 */
	private static HashMap<String, Long> inStatisticsMap;
	private static HashMap<String, Long> outStatisticsMap;
	private static Context logContext;
	private static Trace trafficTrace;
	
	public static final void setLocalLogFileOutput(Context context, String fileUrl){
		logContext = context;
		// The directory path is resolved on the caller's thread, and only the assignments are
		// queued.
		final String dir = logContext.getExternalFilesDir(fileUrl).getAbsolutePath() + File.separator;
		// The reset runs on trafficService like the counting tasks, so tasks queued before it
		// finish on the old maps and files and none overlaps it.
		trafficService.execute(new Runnable() {
			@Override
			public void run() {
				inTrafficFileDir = dir + "in_traffic_statistics.txt";
				outTrafficFileDir = dir + "out_traffic_statistics.txt";
				inStatisticsMap = new HashMap<>();
				outStatisticsMap = new HashMap<>();
			}
		});
	}
	
	public static void printInput(final Object trafficObject){
		trafficService.execute(new Runnable() {
			@Override
			public void run() {
				if (trafficObject instanceof TMMessage) {
					TMMessage msg = (TMMessage) trafficObject;
					Head.TMHeadMessage msgHead = msg.getHead();
					if(inStatisticsMap.containsKey(msgHead.cmd)){
						long curCount = inStatisticsMap.get(msgHead.cmd);
						// Bytes counted are the serialized head size plus the body length, with a
						// missing body counting 0; a 12-byte head and a 100-byte body add 112.
						curCount += (msg.getHead().getSerializedSize() + (msg.getBody()!=null?msg.getBody().length:0));
						inStatisticsMap.put(msgHead.cmd, curCount);
					}else{
						inStatisticsMap.put(msgHead.cmd, (long)(msg.getHead().getSerializedSize() + (msg.getBody()!=null?msg.getBody().length:0)));
					}
				}else{
					// any other traffic is counted as a 9-byte heartbeat
					if(inStatisticsMap.containsKey("heartbeat")){
						long curCount = inStatisticsMap.get("heartbeat");
						curCount += 9;
						inStatisticsMap.put("heartbeat", curCount);
					}else{
						inStatisticsMap.put("heartbeat", (long)(9));
					}
				}
				// The file is opened with append false, so each write replaces the file with the
				// current totals of every command.
				File file = getFile(inTrafficFileDir);
				if(file!=null){
					try {
						FileWriter fw = new FileWriter(file, false);
						BufferedWriter bw = new BufferedWriter(fw);
						long total = 0;
						for(Map.Entry<String, Long> item : inStatisticsMap.entrySet()){
							bw.append(item.getKey() + ":" + String.valueOf(item.getValue()));
							bw.append("\r\n");
							total += item.getValue();
						}
						// The total sums every key, heartbeat included, and is written last
						// without a trailing line break.
						bw.append("total:" + total);
						bw.flush();
						bw.close();
						fw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	/**
	 * Mirrors printInput for outgoing traffic, using outStatisticsMap and the out file.
	 */
	public static void printOutput(final Object trafficObject) {
		trafficService.execute(new Runnable() {

			@Override
			public void run() {
				if (trafficObject instanceof TMMessage) {
					TMMessage msg = (TMMessage) trafficObject;
					Head.TMHeadMessage msgHead = msg.getHead();
					if(outStatisticsMap.containsKey(msgHead.cmd)){
						long curCount = outStatisticsMap.get(msgHead.cmd);
						curCount += (msg.getHead().getSerializedSize() + (msg.getBody()!=null?msg.getBody().length:0));
						outStatisticsMap.put(msgHead.cmd, curCount);
					}else{
						outStatisticsMap.put(msgHead.cmd, (long)(msg.getHead().getSerializedSize() + (msg.getBody()!=null?msg.getBody().length:0)));
					}
				}else{
					// any other traffic is counted as a 9-byte heartbeat
					if(outStatisticsMap.containsKey("heartbeat")){
						long curCount = outStatisticsMap.get("heartbeat");
						curCount += 9;
						outStatisticsMap.put("heartbeat", curCount);
					}else{
						outStatisticsMap.put("heartbeat", (long)(9));
					}				
				}
				File file = getFile(outTrafficFileDir);
				if(file!=null){
					try {
						FileWriter fw = new FileWriter(file, false);
						BufferedWriter bw = new BufferedWriter(fw);
						long total = 0;
						for(Map.Entry<String, Long> item : outStatisticsMap.entrySet()){
							bw.append(item.getKey() + ":" + String.valueOf(item.getValue()));
							bw.append("\r\n");
							total += item.getValue();
						}
						bw.append("total:" + total);
						bw.flush();
						bw.close();
						fw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
		});
	}
	

	/**
	 * An empty path returns null, so the write is skipped. Otherwise the file is created if
	 * missing; a failed create is only printed, and the File is returned anyway.
	 */
	private static final File getFile(String fileUrl){
		File file;
		if ("".equals(fileUrl)) {
			file = null;
		} else {
			file = new File(fileUrl);
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return file;
	}

}
