package com.prirator.mt.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FileType {
	 /**
     * 文件头(文件的前面几个字节的16进制码)与文件类型的对应表
     */
    public final static HashMap<String, String> FileTypes = new HashMap<String, String>();
    static{
        
        // Lookup matches when the header starts with a key, or a longer key starts with the header. Several keys may map
        // to one type, as with the two mpg entries.
        FileTypes.put("FFD8FF", "jpg");//JPEG (jpg)
        FileTypes.put("89504E47", "png");//PNG (png)
        FileTypes.put("47494638", "gif");//GIF (gif)
        FileTypes.put("49492A00", "tif");//TIFF (tif)
        FileTypes.put("424D", "bmp");//真彩色位图 (bmp)
        FileTypes.put("41433130", "dwg");//Auto C模型 (dwg)
        FileTypes.put("38425053", "psd");//PhotoShop (psd)
        FileTypes.put("7B5C727466", "rtf");//富文本格式 (rtf)
        FileTypes.put("3C3F786D6C", "xml");//XML (xml)
        FileTypes.put("68746D6C3E", "html");//超文本域 (html)
        FileTypes.put("44656C69766572792D646174653A", "eml");//Email (eml)
        FileTypes.put("D0CF11E0", "doc");//MS WORD (doc)
        FileTypes.put("5374616E64617264204A", "mdb");//MS Access (mdb)
        FileTypes.put("252150532D41646F6265", "ps");//PostScript (ps)
        FileTypes.put("255044462D312E", "pdf");//AcroExch.Document 7 (pdf)
        FileTypes.put("504B0304", "zip");//(zip属性资源管理器)
        FileTypes.put("52617221", "rar");//归档文件压缩 (rar)
        FileTypes.put("57415645", "wav");//波形声音 (wav)
        FileTypes.put("41564920", "avi");//音频视频交错示例 (avi)
        FileTypes.put("2E524D46", "rm");//Realnetworks's Real Media 文件 (rm)
        FileTypes.put("000001BA", "mpg");//MPEG 影片文件 partA
        FileTypes.put("000001B3", "mpg");//MPEG 影片文件 partB
        FileTypes.put("6D6F6F76", "mov");//Quicktime Movie File (mov)
        FileTypes.put("3026B2758E66CF11", "asf");//Windows 视频和音频 (asf)
        FileTypes.put("4D546864", "mid");//MIDI文件 (mid)
		FileTypes.put("1F8B08", "gz");//Gnuzip格式文件
    }

    /**
     * 由 文件路径得到 文件的类型
     * 
     * @param filePath
     * @return 输出文件的类型，如（图片类型为jpg, png, gif, tif, bmp），无法识别时返回 null
     */
    public static String getFileType(String filePath) {
        String fileHead = getFileHeader(filePath);
        // An unreadable file gives a null header, and null is returned for it as for an
        // unknown header.
        if (fileHead == null) {
            return null;
        }
        for (Map.Entry<String, String> entry : FileTypes.entrySet()) {
            String key = entry.getKey();
            if (fileHead.startsWith(key) || key.startsWith(fileHead)) {
                return entry.getValue();
            }
        }
        return null;
    }
    
    /**
     * 由 文件路径得到 文件头
     * 
     * @param filePath
     * @return 返回文件头前4个字节的16进制码，字母大写；读取失败时可能为 null
     */
    public static String getFileHeader(String filePath) {
        FileInputStream is = null;
        String hexString = null;
        // Any exception, such as a missing file, is swallowed and null is returned.
        try {
            is = new FileInputStream(filePath);
            // Only 4 bytes are read, so the header is always 8 hex characters once the file opens.
            byte[] b = new byte[4];
            /*
             * int read() 从此输入流中读取一个数据字节。 int read(byte[] b) 从此输入流中将最多 b.length
             * 个字节的数据读入一个 byte 数组中。 int read(byte[] b, int off, int len)
             * 从此输入流中将最多 len 个字节的数据读入一个 byte 数组中。
             */
            is.read(b, 0, b.length);
            // The read count is ignored. For a file shorter than 4 bytes the unread bytes stay 0,
            // so a 2-byte file ends in "0000".
            hexString = bytesToHexString(b);
        } catch (Exception e) {
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return hexString;
    }
    
    /**
     * 将数组转换为16进制字符串
     * 
     * @param src
     * @return
     */
    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking avoids sign extension. Byte 0x9A is -102, which would print as ffffff9a;
            // masked, it gives 9a.
            int v = src[i] & 0xFF;
            // Upper case so the result matches the map keys.
            String hv = Integer.toHexString(v).toUpperCase();
            // Pads single digits, so 0x0A gives "A" and becomes "0A", keeping two characters per
            // byte.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    public static void main(String[] args) throws Exception {
		String type = FileType.getFileType("C:\\头像\\41.gif");
		System.out.println(type);
	}
}
