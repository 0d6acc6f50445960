// Stand-in for the Cocos2d-x engine's GL view: events run on a thread of its own.
package org.cocos2dx.lib;

import android.content.Context;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxGLSurfaceView extends View {
    private static Cocos2dxGLSurfaceView instance;
    private final ExecutorService glThread = Executors.newSingleThreadExecutor();

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        instance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return instance;
    }

    /**
     * Runs events on a plain single-thread executor, not on a GL render thread as the engine does.
     */
    public void queueEvent(Runnable event) {
        glThread.execute(event);
    }
}
