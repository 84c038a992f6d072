package com.prironor.main.moduleprint.entity.enums;

/**
 * Ordinals follow declaration order: Rotate_0 is 0, Rotate_90 is 1, Rotate_180 is 2.
 */
public enum Rotate {
    //旋转角度
    Rotate_0,     //不旋转
    Rotate_90,    //旋转90度
    Rotate_180    //旋转180度
}
