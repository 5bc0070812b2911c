package com.prirator.params;

/**
 * Constants of the IM SDK: key32 is the key IM passwords are encoded with, the IM library's own.
 */
public class FusionField {
    public static String key32 = com.prirator.mt.common.FusionField.key32;
}
