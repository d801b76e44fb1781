package dordador.snapeditor;

/**
 * The filter kinds, one per adjuster, declared in the order of PickActivity.filterNames.
 */
enum EffectItem {
    BRIGHTNESS, COLOR, CONTRAST, CONTRAST2, EXPOSURE, SHARPNESS2, GLOW, MONOCHROME, GAMMA, SHARPNESS,
    HUE, SIZE, PIXELATION, SOFTNESS, VIGNETTE, TONE, SATURATION, TEMPERATURE, OPACITY, SEPIA
}
