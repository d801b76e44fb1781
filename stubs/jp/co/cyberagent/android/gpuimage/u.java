// Stand-in for the GPUImage renderer's base filter (it draws with OpenGL ES, which Robolectric lacks).
package jp.co.cyberagent.android.gpuimage;

public class u {
}
