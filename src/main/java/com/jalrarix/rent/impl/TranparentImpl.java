package com.jalrarix.rent.impl;

public interface TranparentImpl {
    void showRule();

    void disagree();
}
