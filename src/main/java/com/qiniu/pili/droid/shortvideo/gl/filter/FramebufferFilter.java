/*
 * Renders a filter's output into a texture through an offscreen framebuffer instead of the screen.
 * init creates the framebuffer object, and setSize (re)allocates the filter's own RGBA texture at
 * the given size. The draw methods attach that texture or a caller-chosen texture to the
 * framebuffer, clear it and run the inherited draw. Each returns the texture it rendered into, so
 * the result can feed the next stage. destroy frees both GL objects, and every method needs a
 * current GL context.
 */
package com.qiniu.pili.droid.shortvideo.gl.filter;

import android.opengl.GLES20;

import com.qiniu.pili.droid.shortvideo.util.GlUtil;

public class FramebufferFilter extends BaseGlFilter {
    /**
     * Holds 0 until setSize allocates a texture, so drawing into the own texture must wait for
     * setSize.
     */
    protected int textureId;
    protected int framebuffer;

    @Override
    public boolean init() {
        // The framebuffer is created before the base class initializes, so it exists whenever init
        // has run.
        createFramebuffer();
        return super.init();
    }

    @Override
    public boolean setSize(int width, int height) {
        super.setSize(width, height);
        // The old texture is deleted first, so resizing does not leak the previous allocation.
        releaseTexture();
        if (!createTexture(width, height)) { //创建纹理
            return false;
        }
        return true;
    }

    public int drawToOwnTexture(int textureId, float[] matrix) {
        return renderToTexture(textureId, matrix, this.textureId);
    }

    public int renderToTexture(int textureId, float[] matrix, int targetTextureId) {
        return renderToFramebufferTexture(textureId, matrix, targetTextureId, -1);
    }

    public int renderToFramebufferTexture(int textureId, float[] matrix, int targetTextureId, int textureParamHandle) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        // Attaching the target as color attachment 0 makes the draw below write into that texture.
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, targetTextureId, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        /* 具体绘制操作 */
        draw(textureId, matrix, textureParamHandle);
        // Rebinding framebuffer 0 sends later drawing back to the default framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return targetTextureId;
    }

    public int drawDefault(int textureId) {
        // Passes a null matrix straight through to draw.
        return drawToOwnTexture(textureId, null);
    }

    public int drawToOwnTextureAt(int textureId, float[] matrix, int textureParamHandle) {
        return renderToFramebufferTexture(textureId, matrix, this.textureId, textureParamHandle);
    }

    private void releaseTexture() {
        if (textureId != 0) {
            int[] textures = new int[1];
            textures[0] = textureId;
            GLES20.glDeleteTextures(1, textures, 0);
            // Resetting to 0 means a second release, or destroy after setSize, deletes nothing
            // twice.
            textureId = 0;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (framebuffer != 0) {
            int[] framebuffers = new int[1];
            framebuffers[0] = framebuffer;
            GLES20.glDeleteFramebuffers(1, framebuffers, 0);
            framebuffer = 0;
        }
        releaseTexture();
    }

    private boolean createTexture(int width, int height) {
        this.textureId = GlUtil.createTexture(null, width, height, GLES20.GL_RGBA);
        return true;
    }

    private void createFramebuffer() {
        framebuffer = GlUtil.createFramebuffer();
    }
}
