package com.jalrarix.rent.beans.config;

/**
 * 出售房源特色标签（House.sell_feature 的一项）
 */
public class Zz_feature {
}
