// Stand-in for redmadrobot input-mask's AffinityCalculationStrategy: how the listener picks, among the
// primary and the affine formats, the one that fits the typed text. WHOLE_STRING: the format that takes
// the most of the whole text and drops the least.
package com.redmadrobot.inputmask.helper;

public enum AffinityCalculationStrategy {
    WHOLE_STRING
}
