/*
 * Splits a message's file into consecutive byte ranges held as FileSection entries. The total size
 * is parsed from the message's size string, and each range includes both its start and end byte.
 * One constructor divides the size evenly over a given thread count and restores each section's
 * downloaded bytes from the message's pipe-separated download info. The other cuts fixed-size
 * blocks and restores a single already-uploaded total from that info. Callers read the section
 * list, update each section's progress and sum it through getTotalDownloadSize.
 */
package com.prirator.mt.cutfile;

import com.prirator.mt.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件切割信息段
 */
public class CutFileInfoSection { 

	private Message message;// 消息
	private File file;// 本地文件
	private String localfilename;// 本地文件名
	private long fileSize;// 文件总大小（以byte为单位）
	private long hasUpdateSize;// 已经上传的总大小

	private List<FileSection> listFileSection;// 分段列表
	private int threadNum = 0;// 线程数目

	public CutFileInfoSection(Message message, int threadNum,
			String localfilename) {
		this.threadNum = 0;
		this.hasUpdateSize = 0;
		this.message = message;
		this.threadNum = threadNum;
		this.localfilename = localfilename;
		// A size string that is not a decimal number throws NumberFormatException before any
		// section list exists.
		this.fileSize = Long.parseLong(message.getFileSize());
		cutFile();
	}

	public CutFileInfoSection(Message message, long UPDATE_BLOCK) {
		this.hasUpdateSize = 0;
		this.message = message;
		// BLOCK must be assigned before cutFileByBlock runs, because that method derives the block
		// count and every range from it.
		this.BLOCK = UPDATE_BLOCK;
		this.fileSize = Long.parseLong(message.getFileSize());
		cutFileByBlock();
	}

	private void cutFile() {
		// Example: 10 bytes over 3 threads gives average 3 and more 1, so the ranges are 0-2, 3-5
		// and 6-9, and the remainder goes to the last section.
		long average = fileSize / threadNum;

		long more = fileSize % threadNum;

		String[] temp = null;

		// 每个线程分段空间
		listFileSection = new ArrayList<CutFileInfoSection.FileSection>();

		String fileDownInfo = message.getFileDownInfo();
		if (fileDownInfo != null) {
			temp = fileDownInfo.split("\\|");
		}
		for (int i = 0; i < threadNum; i++) {

			FileSection fileSection = new FileSection();

			// Entry i of the split info restores section i's downloaded byte count; a missing or
			// empty entry leaves it at 0.
			if (temp != null && i < temp.length && temp[i] != null
					&& !"".equals(temp[i])) {
				fileSection.setDownLoadSize(Long.parseLong(temp[i]));
			}
			if (i == threadNum - 1) {
				// 最后一个线程分段
				fileSection.setStart_point(i * average);
				// For the last section this end point works out to fileSize - 1, so the ranges
				// cover the whole file with no gaps.
				fileSection.setEnd_point((i + 1) * average + more - 1);
				fileSection.setSectionSize(average + more);
			} else {
				// 前threadNum-1个线程的分段
				fileSection.setStart_point(i * average);
				fileSection.setEnd_point((i + 1) * average - 1);
				fileSection.setSectionSize(average);
			}
			listFileSection.add(fileSection);
		}
	}

	private void cutFileByBlock() {
		// 获取下载信息中的已经更新的数据
		String fileDownInfo = message.getFileDownInfo();
		if (fileDownInfo != null && !"".equals(fileDownInfo)) {
			String[] arr = fileDownInfo.split("\\|");
			// The third field becomes the already-uploaded total only when the first field is
			// non-empty and is not the literal text null.
			if (arr[0] != null && !"".equals(arr[0]) && !"null".equals(arr[0])) {
				long already_update = Long.parseLong(arr[2]);
				hasUpdateSize = already_update;
			} else {
				hasUpdateSize = 0;
			}
		} else {
			hasUpdateSize = 0;
			
		}
		// 下载的块数
		threadNum = (int) (fileSize / BLOCK);
		long more = fileSize - threadNum * BLOCK;
		if (more != 0) {
			threadNum++;
		} else {
			more = BLOCK;
		}
		// 每个线程分段空间
		listFileSection = new ArrayList<CutFileInfoSection.FileSection>();

		for (int i = 0; i < threadNum; i++) {
			FileSection fileSection = new FileSection();
			if (i == threadNum - 1) {
				// 最后一个线程分段
				fileSection.setStart_point(i * BLOCK);
				fileSection.setEnd_point(i * BLOCK + more - 1);
				fileSection.setSectionSize(more);
			} else {
				// 前threadNum-1个线程的分段
				fileSection.setStart_point(i * BLOCK);
				fileSection.setEnd_point((i + 1) * BLOCK - 1);
				fileSection.setSectionSize(BLOCK);
			}
			listFileSection.add(fileSection);
		}
	}


	public List<FileSection> getListFileSection() {
		return listFileSection;
	}

	public void setListFileSection(List<FileSection> listFileSection) {
		this.listFileSection = listFileSection;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public int getThreadNum() {
		return threadNum;
	}

	public void setThreadNum(int threadNum) {
		this.threadNum = threadNum;
	}

	public String getLocalfilename() {
		return localfilename;
	}

	public void setLocalfilename(String localfilename) {
		this.localfilename = localfilename;
	}

	public Message getMessage() {
		return message;
	}

	public void setMessage(Message message) {
		this.message = message;
	}

	public long getHasUpdateSize() {
		return hasUpdateSize;
	}

	public void setHasUpdateSize(long hasUpdateSize) {
		this.hasUpdateSize = hasUpdateSize;
	}

	/**
	 * As an inner class, each section is tied to its enclosing object. Start and end are inclusive
	 * offsets, so SectionSize always equals end - start + 1 for the ranges built here.
	 */
	public class FileSection {

		private long start_point;// 分段开始点
		private long end_point;// 分段结束点
		private long SectionSize;//分段下载大小
		/**
		 * Holds the bytes already transferred in this section. Only cutFile seeds it from saved
		 * info; in block mode it stays 0 until setDownLoadSize is called.
		 */
		private long DownLoadSize = 0;
		private boolean pause;// 当前分段是否暂停
		private boolean DownLoadFinished;// 当前分段是否下载完毕

		public long getStart_point() {
			return start_point;
		}

		public void setStart_point(long start_point) {
			this.start_point = start_point;
		}

		public long getEnd_point() {
			return end_point;
		}

		public void setEnd_point(long end_point) {
			this.end_point = end_point;
		}

		public long getSectionSize() {
			return SectionSize;
		}

		public void setSectionSize(long sectionSize) {
			SectionSize = sectionSize;
		}

		public long getDownLoadSize() {
			return DownLoadSize;
		}

		public void setDownLoadSize(long downLoadSize) {
			DownLoadSize = downLoadSize;
		}

		public boolean isPause() {
			return pause;
		}

		public void setPause(boolean pause) {
			this.pause = pause;
		}

		public boolean isDownLoadFinished() {
			return DownLoadFinished;
		}

		public void setDownLoadFinished(boolean downLoadFinished) {
			DownLoadFinished = downLoadFinished;
		}

	}

	/**
	 * 计算全部下载线程已完成的大小
	 * 
	 * @return
	 */
	public long getTotalDownloadSize() {
		// Returns 0 when the list is null. Otherwise it adds up each section's DownLoadSize, which
		// is separate from hasUpdateSize, the total restored in block mode.
		long temp = 0;
		if (listFileSection != null) {
			for (FileSection fileSection : listFileSection) {
				temp += fileSection.getDownLoadSize();
			}
		}
		return temp;
	}

	/**
	 * Read only by cutFileByBlock; the thread-count constructor never sets it.
	 */
	public long BLOCK;// 上传块的大小

}
