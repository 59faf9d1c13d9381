/*
 * Common base for the game's screens: each starts inactive and builds a light, an orthographic
 * camera and a SimpleGUI with a soft textured cursor. activate() only flags a refresh, which the
 * next update() performs once before the per-frame gui.update; deactivate() clears the active flag
 * and hides the GUI. Subclasses hook into those steps by overriding requestRefresh and cleanupGui,
 * as LoadingState does. setupCursorEffect needs the gui that setupScene creates.
 */
package com.quateria.kingssmith.view.states;

import com.jme.light.DirectionalLight;
import com.jme.math.Vector3f;
import com.jme.renderer.Camera;
import com.jme.renderer.ColorRGBA;
import com.jme.scene.state.LightState;
import com.jme.system.DisplaySystem;
import com.jmex.game.state.BasicGameState;
import com.quateria.kingssmith.GameStates;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.view.Bounds;
import she.jME.simpleGUI.SimpleGUI;
import she.utils.scriptEvents.plugins.particlePlugins.attachment.ParticleEmitter;

public abstract class BaseGameState extends BasicGameState {

	private Camera camera;
	public SimpleGUI gui;
	private ParticleEmitter cursorEffect;
	/**
	 * Set through setApp; the handlers and callbacks in this package reach sibling states through
	 * it, so it must be set before any of them fire.
	 */
	public GameStates app;
	
	/**
	 * Raised by activate() through requestRefresh and cleared by the first update() after it, so
	 * gui.refresh runs once per activation, inside update().
	 */
	private boolean refreshPending = false;
	
	public BaseGameState(String name) {
		super(name);
		
		// States begin inactive until activate() is called.
		this.setActive(false);
	}
	
	public final void setApp(GameStates app) {
		this.app = app;
	}
	
	public final GameStates getApp() {
		return this.app;
	}
	
	protected void setupScene() {
		// Setup lights
		DirectionalLight dl = new DirectionalLight();
        dl.setDiffuse(new ColorRGBA( 1 , 1 , 1 , 1 ) );
        dl.setAmbient(new ColorRGBA( .25f , .25f , .25f , 1 ) );
        dl.setSpecular(new ColorRGBA( 1 , 1 , 1 , 1 ) );
        dl.setDirection(new Vector3f( 0 , 0 , -1 ) );
        dl.setEnabled( true );
        
        LightState ls = DisplaySystem.getDisplaySystem().getRenderer().createLightState();
        ls.setEnabled( true );
        ls.attach( dl );
        rootNode.updateRenderState();
        
        // The camera must be stored before setupGUIView, which passes this.camera to the new
        // SimpleGUI; in the reverse order the GUI would receive null.
        this.setupCamera();
        this.setupGUIView();
	}
	
	private void setupCamera() {
		// Setup camera
		Camera cam = DisplaySystem.getDisplaySystem().getRenderer().getCamera();
        this.camera = cam;
        this.camera.setParallelProjection(true);
		
	}
	
	private void setupGUIView() {
		Camera cam = DisplaySystem.getDisplaySystem().getRenderer().getCamera();
        cam.setLocation( new Vector3f( 0 , 0 , 0 ) );
        // The view runs from -400 to 400 horizontally and -300 to 300 vertically, an 800 by 600
        // area centred on the camera at the origin.
        cam.setFrustum( Bounds.minBound , Bounds.maxBound , -400 , 400 , -300 , 300 );
		this.gui = new SimpleGUI(this.rootNode, this.camera);
		gui.setSoftCursor(true);
		gui.getCursor().addTexture("default", "/resources/textures/cursor.png");
		gui.getCursor().setSize(20f, 20f);
		gui.getCursor().setPosition(0f, 0f, 60f);
	}
	
	/**
	 * Precondition: gui must already exist, because the emitter is parented to the cursor node;
	 * call this only after setupScene.
	 */
	protected final void setupCursorEffect() {
		this.cursorEffect = new ParticleEmitter();
		this.cursorEffect.setPool(ParticleManager.getInstance().getPool("cursorParticles"));
		this.cursorEffect.setParentNode(gui.getCursor().getNode());
		this.cursorEffect.setOffset(new Vector3f(7.0f, -7.0f, 0.0f));
		this.cursorEffect.setActive(true);
	}
	
	public final Camera getGuiCamera() {
		return this.camera;
	}
	
	public final void activate() {
		// requestRefresh runs before setActive, so a subclass that throws there, such as
		// LoadingState with no batch, leaves the state inactive.
		this.requestRefresh();
		this.setActive(true);
	}
	
	public final void deactivate() {
		this.setActive(false);
		// The GUI is hidden only after the flag is cleared; LoadingState defers this hide to the
		// render task queue.
		this.cleanupGui();
	}
	
	/**
	 * Called when the state is activated
	 */
	protected void requestRefresh() {
		this.refreshPending = true;
	}
	
	protected void cleanupGui() {
		this.gui.hide();
	}
	
	@Override
	public void update(float tpf) {
		super.update(tpf);
		if (this.refreshPending) {
			gui.refresh();
			this.refreshPending = false;
		}
		gui.update(tpf);
		
	}
}
