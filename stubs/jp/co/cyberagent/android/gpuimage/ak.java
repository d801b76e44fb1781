// Stand-in for the GPUImage renderer's size filter (OpenGL ES, which Robolectric lacks): keeps the value set.
package jp.co.cyberagent.android.gpuimage;

public class ak extends u {
    public int value;

    public void a(int value) {
        this.value = value;
    }
}
