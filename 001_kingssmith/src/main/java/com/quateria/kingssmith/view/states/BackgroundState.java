/*
 * Base for full-screen states that draw one textured background and pass progress and messages on
 * to registered listeners. Both constructors run setupScene, which puts a background node under
 * the root node, loads the texture named by the subclass, and creates the text overlay.
 */
package com.quateria.kingssmith.view.states;

import com.jme.scene.Node;
import com.jme.scene.Spatial;
import com.quateria.kingssmith.utils.loading.ProgressListener;
import com.quateria.kingssmith.view.FinalFont;
import com.quateria.kingssmith.view.states.utils.BackgroundFactory;

import java.util.ArrayList;
import java.util.List;

import she.jME.simpleGUI.widget.text.LetterFactory;

public abstract class BackgroundState extends BaseGameState {

    private Node backgroundNode;
    protected LetterFactory overlay;
    /**
     * Raw list of ProgressListener. The one-argument constructor leaves it empty, and setProgress
     * and setMessage then do nothing.
     */
    private List listeners = new ArrayList();

    protected abstract String getBackgroundPath();

    public BackgroundState(String name, ProgressListener listener) {
        super(name);
        this.listeners.add(listener);
        this.setupScene();
    }

    public BackgroundState(String name) {
        super(name);
        this.setupScene();
    }

    public final void setProgress(float val) {
        for (ProgressListener listener : (List<ProgressListener>) this.listeners) {
            listener.onProgress(val);
        }
    }

    public final void setMessage(String val) {
        for (ProgressListener listener : (List<ProgressListener>) this.listeners) {
            listener.onMessage(val);
        }
    }

    @Override
    protected void setupScene() {
        super.setupScene();
        this.backgroundNode = new Node("backgroundNode");
        this.rootNode.attachChild(this.backgroundNode);
        // Runs inside the constructor, so a subclass's getBackgroundPath must not rely on that
        // subclass's own fields, which are not yet assigned.
        this.loadBackground(this.getBackgroundPath());

        this.overlay = new FinalFont();
    }

    protected final void loadBackground(String path) {
        // Old children are removed first, so the node only ever holds the latest background.
        backgroundNode.detachAllChildren();
        Spatial qQuad = BackgroundFactory.createBackground(path);
        backgroundNode.attachChild(qQuad);
    }
}
