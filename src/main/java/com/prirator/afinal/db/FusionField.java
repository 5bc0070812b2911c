package com.prirator.afinal.db;

/**
 * Independent of the same-named class in com.prirator.mt.common; changing one leaves the other as
 * is.
 */
public class FusionField {

    /** 是否加密数据库中的账号、密码等字段 */
    public final static boolean DBEncode = true;

}
