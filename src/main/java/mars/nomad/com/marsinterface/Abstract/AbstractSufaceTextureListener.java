/*
 * Base for texture view listeners: the size-change and update callbacks do nothing. Subclasses
 * supply onSurfaceTextureAvailable and onSurfaceTextureDestroyed, including the boolean result the
 * latter must return.
 */
package mars.nomad.com.marsinterface.Abstract;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public abstract class AbstractSufaceTextureListener implements TextureView.SurfaceTextureListener {


    public AbstractSufaceTextureListener(){

    }

    @Override public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
