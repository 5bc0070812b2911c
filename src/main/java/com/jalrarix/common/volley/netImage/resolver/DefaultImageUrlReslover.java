/*
 * Rewrites image addresses into sized variants that depend on the current network type. reslove
 * reads the network type on every call and scales the wanted width and height for types 1 to 4.
 * matchUrl strips any existing size suffix and accepts only hosts numbered 31 to 40. A suffix
 * chosen by the type argument is then added, and the result is returned as an ImgReqBean with the
 * scaled sizes. Any address that does not qualify yields null.
 */
package com.jalrarix.common.volley.netImage.resolver;

import android.content.Context;

import com.jalrarix.common.util.DensityUtil;
import com.jalrarix.common.util.NetUtil;
import com.jalrarix.common.volley.netImage.bean.ImgReqBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class DefaultImageUrlReslover implements ImageUrlReslover {
    /**
     * Starts at 1, then is overwritten in the constructor and again at the start of each
     * four-argument reslove call.
     */
    private int networkType = 1;
    private Context mContext;

    /**
     * Group 1 is everything before an optional old size suffix such as "_200x150_m" or "_200x-",
     * group 2 is the two digits after "img", and group 3 is the extension.
     */
    private static final String urlReg = "^(http[s]?:[\\/][\\/]img([0-9]{2})[\\s\\S]*?)(?:_\\d+x[\\d-]+[\\_]?[a-zA-Z]?)?\\.(jpg|gif|png|bmp|JPG)$";

    public DefaultImageUrlReslover(Context context) {
        // Holds the application context, which outlives any activity passed in.
        mContext = context.getApplicationContext();
        networkType = NetUtil.getNetWorkType(mContext);
    }


    @Override
    public ImgReqBean reslove(String requestUrl, int height, int width) {
        return reslove(requestUrl, height, width, 0);
    }

    private String[] matchUrl(String url) {
        // The pattern is compiled anew on every call.
        Pattern pattern = Pattern.compile(urlReg);
        Matcher matcher = pattern.matcher(url);
        if (matcher != null && matcher.groupCount() > 0) {
            String[] groups = new String[matcher.groupCount()];
            // Because ^ and $ bind to the whole input, there is at most one match; if there is
            // none, the array slots stay null.
            while (matcher.find()) {
                groups[0] = matcher.group(1);
                groups[1] = matcher.group(2);
                groups[2] = matcher.group(3);
            }
            if (groups.length > 2) {
                // only hosts img31 to img40 are accepted
                if (StringUtils.isNumeric(groups[1])) {
                    // Group 2 is always two digits, so the value lies between 0 and 99; a null
                    // slot from a failed match fails isNumeric and the method falls through to
                    // null.
                    int d = Integer.parseInt(groups[1]);
                    if (d >= 31 && d <= 40) {
                        return groups;
                    }
                }
            }
        }
        // Null means the address did not match or the host number is outside 31 to 40.
        return null;
    }

    @Override
    public ImgReqBean reslove(String requestUrl, int height, int width, int type) {
        if (com.jalrarix.common.util.StringUtils.isEmpty(requestUrl)) {
            return null;
        }
        // Refreshing here lets the size follow the connection in use at call time, not the one
        // seen at construction.
        networkType = NetUtil.getNetWorkType(mContext);
        int maxWidth = 0;
        int maxHeight = 0;
        String endStr = null;
        if (networkType == 1) {
            // Shrinks by twice dpiRange relative to dpi: with dpi 320 and dpiRange 40, a width of
            // 200 becomes 200 * 240 / 320 = 150.
            maxWidth = (int) (width * (DensityUtil.dpi - DensityUtil.dpiRange * 2) / DensityUtil.dpi);
            maxHeight = (int) (height * (DensityUtil.dpi - DensityUtil.dpiRange * 2) / DensityUtil.dpi);
            endStr = "l";
        } else if (networkType == 2) {
            maxWidth = (int) (width * (DensityUtil.dpi - DensityUtil.dpiRange) / DensityUtil.dpi);
            maxHeight = (int) (height * (DensityUtil.dpi - DensityUtil.dpiRange) / DensityUtil.dpi);
            endStr = "l";
        } else if (networkType == 3) {
            // Integer math: 400 x 300 becomes 360 x 270.
            maxWidth = width * 9 / 10;
            maxHeight = height * 9 / 10;
            endStr = "m";
        } else if (networkType == 4) {
            maxWidth = width;
            maxHeight = height;
            endStr = "h";
        } else {
            // Unknown network types leave zero sizes and no letter, so no address is built and
            // null is returned.
            maxWidth = 0;
            maxHeight = 0;
            endStr = null;
        }

        String[] groups = matchUrl(requestUrl);
        StringBuffer finalImgReqUrl = new StringBuffer();
        if (groups != null) {
            // A zero size from a small input or an unknown network also skips building the
            // address.
            if (maxWidth > 0 && maxHeight > 0 && endStr != null) {
                switch (type) {
                    case 0:
                        finalImgReqUrl.append(groups[0]);// add url
                        finalImgReqUrl.append("_");
                        finalImgReqUrl.append(maxWidth);
                        finalImgReqUrl.append("x");
                        finalImgReqUrl.append(maxHeight);
                        break;
                    case 1:
                        finalImgReqUrl.append(groups[0]);// add url
                        finalImgReqUrl.append("_");
                        finalImgReqUrl.append(maxWidth);
                        finalImgReqUrl.append("x");
                        finalImgReqUrl.append(maxHeight);
                        finalImgReqUrl.append("_");
                        finalImgReqUrl.append("c");
                        break;
                    case 2:
                        finalImgReqUrl.append(groups[0]);// add url
                        finalImgReqUrl.append("_");
                        finalImgReqUrl.append(maxWidth);
                        finalImgReqUrl.append("x");
                        // Type 2 fixes only the width and writes "-" for the height.
                        finalImgReqUrl.append("-");
                        break;
                    default:
                        finalImgReqUrl.append(groups[0]);// add url
                        finalImgReqUrl.append("_");
                        finalImgReqUrl.append(maxWidth);
                        finalImgReqUrl.append("x");
                        finalImgReqUrl.append(maxHeight);
                        finalImgReqUrl.append("_");
                        // For type -1, network type 3 and a 400 x 300 request this yields
                        // "<base>_360x270_m".
                        finalImgReqUrl.append(endStr);// add end
                        break;

                }
                finalImgReqUrl.append(".");
                // The last group is the extension captured by the pattern.
                finalImgReqUrl.append(groups[groups.length - 1]);
            }
        }

        ImgReqBean bean = null;
        // An empty buffer means no rewrite happened, so the bean stays null.
        if (finalImgReqUrl.length() > 0) {
            String reqUrl = finalImgReqUrl.toString();
            bean = new ImgReqBean();
            bean.setMaxWidth(maxWidth);
            bean.setMaxHeight(maxHeight);
            bean.setReqUrl(reqUrl);
        }

        return bean;
    }
}
