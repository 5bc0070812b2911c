package com.jalrarix.rent.model;

/**
 * Mobile advert: picture address, link and title; serves through rent.net.model.Advert.
 */
public class Advert extends com.jalrarix.rent.net.model.Advert {
}
