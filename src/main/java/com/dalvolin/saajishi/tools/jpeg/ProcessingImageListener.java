package com.dalvolin.saajishi.tools.jpeg;

/**
 * @类名: ProcessingImageListener
 * @说明: 图片处理 回调
 */

public interface ProcessingImageListener {
    /**
     * PicProcessingMgr calls this only when the source file does not exist.
     */
    void onProcessingImageFailure();

    /**
     * Receives the final image path, which may differ from the one passed in.
     */
    void onProcessingImageSuccess(String imagePath);
}
