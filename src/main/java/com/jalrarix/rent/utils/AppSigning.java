package com.jalrarix.rent.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Reads the signing certificate of an installed package through PackageManager and returns its
 * digest as upper-case hex without separators, or "" when the package or its certificate can't be
 * read.
 */
public class AppSigning {

    /**
     * @param type digest algorithm name, e.g. "SHA256", "SHA1", "MD5"
     */
    public static String getSignatureInfo(Context context, String packageName, String type) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance(type).digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
