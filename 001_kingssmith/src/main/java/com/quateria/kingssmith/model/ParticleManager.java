/*
 * Lazily creates one manager that builds the game's particle effect pools and relays loading
 * progress to registered listeners. initPools creates a PoolManager and then builds and
 * initializes each effect pool in turn. Before most pools it reports a progress value, rising from
 * 0.71 to 0.96. At the end it registers every pool under a string key, and getPool looks pools up
 * by that key. The package-level static builders configure ParticleMesh emitters from jME's
 * ParticleFactory, and createCombustion wraps an emitter in a Node with blend, texture and depth
 * states and returns a Combustion controller. State shared across calls is the listener list, the
 * pool map, defaultReleaseRate (read by the construction builder) and a static counter used to
 * name nodes.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingVolume;
import com.jme.image.Texture;
import com.jme.math.Rectangle;
import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;
import com.jme.renderer.Renderer;
import com.jme.scene.Node;
import com.jme.scene.state.BlendState;
import com.jme.scene.state.BlendState.DestinationFunction;
import com.jme.scene.state.BlendState.SourceFunction;
import com.jme.scene.state.BlendState.TestFunction;
import com.jme.scene.state.TextureState;
import com.jme.scene.state.ZBufferState;
import com.jme.system.DisplaySystem;
import com.jme.util.TextureManager;
import com.jmex.effects.particles.ParticleFactory;
import com.jmex.effects.particles.ParticleMesh;
import com.jmex.effects.particles.SimpleParticleInfluenceFactory;
import com.jmex.effects.particles.SwarmInfluence;
import com.quateria.kingssmith.utils.particles.VelocityInfluence;
import com.quateria.kingssmith.utils.loading.ProgressListener;
import com.quateria.kingssmith.utils.loading.ProgressReporter;

import java.util.ArrayList;
import java.util.List;

import she.IniSettings;
import she.utils.pool.Pool;
import she.utils.pool.PoolManager;
import she.utils.pool.TimedPool;
import she.utils.scriptEvents.plugins.particlePlugins.Combustion;

/**
 * Acts both as the registry of named effect pools and as the ProgressReporter that forwards
 * loading progress; the private constructor leaves getInstance as the only way to obtain it.
 */
public class ParticleManager implements ProgressReporter {

	/**
	 * Set on the first getInstance call and returned unchanged on every later call.
	 */
	private static ParticleManager instance;
	/**
	 * Null until initPools runs. After that it maps the keys registered at the end of initPools to
	 * their pools, and each further initPools call replaces it with a fresh manager.
	 */
	private PoolManager pools;
	/**
	 * Receivers of reportProgress and reportMessage, notified in the order they were added.
	 */
	private List<ProgressListener> listeners;
	
	/**
	 * Package-visible so the static builders can read it through their manager argument;
	 * buildConstructionMesh passes it to setReleaseRate, in particles per second. Only meshes
	 * built after a change see the new value.
	 */
	int defaultReleaseRate = 150;
	
	/**
	 * The listener list exists before any report can be sent, so a report with no listeners simply
	 * does nothing.
	 */
	private ParticleManager() {
		listeners = new ArrayList<ProgressListener>();
	}
	
	/**
	 * The first call constructs the instance; every later call returns that same object.
	 */
	public static ParticleManager getInstance() {
		if(instance == null) {
			instance = new ParticleManager();
		}
		return instance;
	}
	
	/**
	 * Adds without a duplicate check, so a listener added twice receives every report twice.
	 */
	public final void addListener(ProgressListener listener) {
		listeners.add(listener);
	}
	
	/**
	 * Calls each listener synchronously on the caller's thread. initPools sends values from 0.71
	 * to 0.96, so listeners see this stage as that span of their scale.
	 */
	public final void reportProgress(float pc) {
		for(ProgressListener listener : listeners) {
			listener.onProgress(pc);
		}
	}
	
	/**
	 * Same fan-out as reportProgress but for text.
	 */
	public final void reportMessage(String message) {
		for(ProgressListener listener : listeners) {
			listener.onMessage(message);
		}
	}
	
	/**
	 * Initializes particle systems
	 */
	public final void initPools() {
		// A new PoolManager on every call, so pools from an earlier call can no longer be reached
		// through getPool. Each pool gets this manager, a name and a number, and is initialized
		// before the next progress step, so listeners hear about progress between pools on the
		// calling thread.
		pools = new PoolManager();
		
		// Resource tail
		reportProgress(0.71f);
		// The name given to the constructor is not the lookup key; getPool matches the key passed
		// to pools.put below, here resourceTail.
		ResourceTailPool resourceTail = new ResourceTailPool(this, "ResourceParticles", 1);
		resourceTail.initialize();
		
		//Marker tail
		reportProgress(0.72f);
		MarkerTailPool markerTailPool = new MarkerTailPool(this, "MarkerParticles", 4);
		markerTailPool.initialize();

		//Price change explosion
		reportProgress(0.73f);
		PriceChangeExplosionPool priceChangeExplosionPool = new PriceChangeExplosionPool(this, "PriceChangedExplosionPool", 5);
		priceChangeExplosionPool.initialize();
		
		//Magic products
		reportProgress(0.74f);
		EnchantedProductPool enchantedPool = new EnchantedProductPool(this, "EnchantedProductPool", 10);
		enchantedPool.initialize();
		
		//Sale explosion
		reportProgress(0.75f);
		SaleExplosionPool saleExplosionPool = new SaleExplosionPool(this, "saleExplosionPool", 1);
		saleExplosionPool.initialize();
		
		//Goal explosion
		reportProgress(0.76f);
		GoalExplosionPool goalExplosionPool = new GoalExplosionPool(this, "goalExplosionPool", 1);
		goalExplosionPool.initialize();
		
		//Final summary value explosion
		reportProgress(0.77f);
		FinalSummaryExplosionPool finalValueSummaryExplosionPool = new FinalSummaryExplosionPool(this, "finalSummaryExplosionPool", 7);
		finalValueSummaryExplosionPool.initialize();
		
		//Gold generated explosion
		GoldGeneratedExplosionPool goldGeneratedExplosionPool = new GoldGeneratedExplosionPool(this, "goldGeneratedExplosionPool", 3);
		goldGeneratedExplosionPool.initialize();

		//Build finished explosion
		reportProgress(0.78f);
		BuildingFinishedExplosionPool buildingFinishedExplosionPool = new BuildingFinishedExplosionPool(this, "buildingFinishedExplosionPool", 5);
		buildingFinishedExplosionPool.initialize();
		
		//Product sold explosion
		reportProgress(0.79f);
		ProductSoldExplosionPool productSoldExplosionPool = new ProductSoldExplosionPool(this, "productSoldExplosionPool", 5);
		productSoldExplosionPool.initialize();
		
		//Product bought explosion
		reportProgress(0.80f);
		ProductBoughtExplosionPool productBoughtExplosionPool = new ProductBoughtExplosionPool(this, "productBoughtExplosionPool", 5);
		productBoughtExplosionPool.initialize();
		
		//Buy worker explosion 
		reportProgress(0.81f);
		BuyWorkerExplosionPool buyWorkerExplosionPool = new BuyWorkerExplosionPool(this, "buyWorkerExplosionPool", 3);
		buyWorkerExplosionPool.initialize();
		
		//Construction particles
		reportProgress(0.82f);
		// This pool alone is wrapped in a TimedPool. The wrapper, not the inner
		// ConstructionParticlePool, is the object initialized here and registered under
		// constructionParticles.
		TimedPool constructionParticles = new TimedPool(new ConstructionParticlePool(this, "constructionParticlePool", 3));
		constructionParticles.initialize();
		// The timeout (passed as a long) and the CombustionReleaser listener are set only after
		// initialize has returned. The listener also receives this manager.
		constructionParticles.setTimeout(5000L);
		constructionParticles.addListener(new CombustionReleaser(this));

		//Shop building blueprint explosion
		reportProgress(0.83f);
		ShopBuildingBlueprintExplosionPool shopBuildingBlueprintExplosion = new ShopBuildingBlueprintExplosionPool(this, "shopBuildingBlueprintExplosionPool", 1);
		shopBuildingBlueprintExplosion.initialize();
		
		//Shop product blueprint explosion
		reportProgress(0.84f);
		ShopProductBlueprintExplosionPool shopProductBlueprintExplosion = new ShopProductBlueprintExplosionPool(this, "shopProductBlueprintExplosionPool", 1);
		shopProductBlueprintExplosion.initialize();
		
		//Upgrade explosion
		reportProgress(0.85f);
		ShopUpgradeExplosionPool shopUpgradeExplosion = new ShopUpgradeExplosionPool(this, "shopUpgradeExplosionPool", 1);
		shopUpgradeExplosion.initialize();
		
		//Cursor particles
		reportProgress(0.86f);
		CursorParticlePool cursorParticles = new CursorParticlePool(this, "cursorPool", 1);
		cursorParticles.initialize();
		
		//Leaves particles
		reportProgress(0.87f);
		LeavesParticlePool leavesParticles = new LeavesParticlePool(this, "leavesPool", 1);
		leavesParticles.initialize();

		//Fireworks particles
		reportProgress(0.88f);
		FireworksParticlePool fireworksParticles = new FireworksParticlePool(this, "fireworksPool", 10);
		fireworksParticles.initialize();

		//Snow particles
		reportProgress(0.89f);
		SnowParticlePool snowParticles = new SnowParticlePool(this, "snowPool", 1);
		snowParticles.initialize();
		
		//Trophy sword
		reportProgress(0.90f);
		TrophySwordPool trophySword = new TrophySwordPool(this, "trophySword", 1);
		trophySword.initialize();

		//Trophy helmet
		reportProgress(0.91f);
		TrophyHelmetPool trophyHelmet = new TrophyHelmetPool(this, "trophyHelmet", 1);
		trophyHelmet.initialize();

		//Trophy leggings
		reportProgress(0.92f);
		TrophyLeggingsPool trophyLeggings = new TrophyLeggingsPool(this, "trophyLeggings", 1);
		trophyLeggings.initialize();
		
		//Trophy armour
		reportProgress(0.93f);
		TrophyArmourPool trophyArmour = new TrophyArmourPool(this, "trophyArmour", 1);
		trophyArmour.initialize();
		
		//Sand particles
		reportProgress(0.94f);
		SandParticlePool sandParticles = new SandParticlePool(this, "sandPool", 1);
		sandParticles.initialize();
		
		// Diary text
		reportProgress(0.95f);
		DiaryTextParticlePool diaryText = new DiaryTextParticlePool(this, "diaryTextParicles", 1);
		diaryText.initialize();
		
		// Summer particles
		reportProgress(0.96f);
		SummerParticlePool summerParticles = new SummerParticlePool(this, "summerPool", 1);
		summerParticles.initialize();
		
		// Registration starts only after every pool has initialized. If any constructor or
		// initialize call throws, pools is left holding an empty manager and no pool is reachable.
		pools.put("resourceTail", resourceTail);
		pools.put("priceChangeExplosion", priceChangeExplosionPool);
		pools.put("enchantedProducts", enchantedPool);
		pools.put("markerTail", markerTailPool);
		pools.put("saleExplosion", saleExplosionPool);
		pools.put("goalExplosion", goalExplosionPool);
		// Keys are matched exactly as written, so a getPool call must use
		// finalSummaryVlaueExplosion with this spelling.
		pools.put("finalSummaryVlaueExplosion", finalValueSummaryExplosionPool);
		pools.put("goldGeneratedExplosion", goldGeneratedExplosionPool);
		pools.put("buildingFinishedExplosion", buildingFinishedExplosionPool);
		pools.put("productSoldExplosion", productSoldExplosionPool);
		pools.put("productBoughtExplosion", productBoughtExplosionPool);
		pools.put("buyWorkerExplosion", buyWorkerExplosionPool);
		pools.put("constructionParticles", constructionParticles);
		// The same holds for shopBuildingBluprintParticles and shopProductBluprintParticles:
		// getPool matches the key spelling, not the name given to the pool.
		pools.put("shopBuildingBluprintParticles", shopBuildingBlueprintExplosion);
		pools.put("shopProductBluprintParticles", shopProductBlueprintExplosion);
		pools.put("shopUpgradeParticles", shopUpgradeExplosion);
		pools.put("cursorParticles", cursorParticles);
		pools.put("leavesParticles", leavesParticles);
		pools.put("snowParticles", snowParticles);
		pools.put("sandParticles", sandParticles);
		pools.put("summerParticles", summerParticles);
		pools.put("fireworksParticles", fireworksParticles);
		pools.put("trophySword", trophySword);
		pools.put("trophyHelmet", trophyHelmet);
		pools.put("trophyLeggings", trophyLeggings);
		pools.put("trophyArmour", trophyArmour);
		pools.put("diaryText", diaryText);
	}
	
	/**
	 * Only valid after initPools. Before that call, pools is null and this throws
	 * NullPointerException.
	 */
	public final Pool getPool(String name) {
		return pools.get(name);
	}
	
	/**
	 * Returns the live PoolManager rather than a copy, so entries put through it are visible to
	 * getPool. It is null before initPools.
	 */
	public final PoolManager getPools() {
		return pools;
	}
	
	// --Children methods--
	
	private static int nodeCounter = 0;
	/**
	 * Builds a scene node holding one emitter, gives it alpha blending, the texture and a depth
	 * state, then wraps it in a Combustion. The dest argument decides how particle colour combines
	 * with what is already drawn, and zTest only switches the depth state on or off.
	 */
	static Combustion createCombustion(ParticleMesh emitter, BoundingVolume bounds, String texturePath,
			DestinationFunction dest, boolean zTest) {
	    // The pre-increment makes the first node ParticleNode_1 and each later one a higher
	    // number, so node names stay distinct across every call in one run.
	    Node pNode = new Node("ParticleNode_" + ++nodeCounter);
	    
	    // Create a blend state that blends based on the incoming alpha
		BlendState alphaState = DisplaySystem.getDisplaySystem().getRenderer().createBlendState();
        // Source colour is weighted by its own alpha. Fragments whose alpha fails the GreaterThan
        // test are discarded rather than blended, so they also write nothing to the depth buffer.
        alphaState.setBlendEnabled(true);
        alphaState.setSourceFunction(SourceFunction.SourceAlpha);
        alphaState.setDestinationFunction(dest);
        alphaState.setTestEnabled(true);
        alphaState.setTestFunction(TestFunction.GreaterThan);
        alphaState.setEnabled(true);
	    
        // Load a texture for the particle
	    TextureState texturestate = DisplaySystem.getDisplaySystem().getRenderer().createTextureState();
	    // Class.getResource resolves a path without a leading slash relative to this class's
	    // package, com/quateria/kingssmith/model, and a path starting with a slash from the
	    // classpath root. Trilinear minification uses mipmaps when particles shrink on screen.
	    Texture texture = TextureManager.loadTexture(
	    		ParticleManager.class.getResource(texturePath),
	            Texture.MinificationFilter.Trilinear,
	            Texture.MagnificationFilter.Bilinear);
	    texturestate.setTexture(texture);
	    texturestate.setEnabled(true);
	    
	    // Z Buffer so particles don't render over scene
	    ZBufferState buf = DisplaySystem.getDisplaySystem().getRenderer().createZBufferState();
	    // With zTest false the depth state is disabled, so the particles draw over scene geometry
	    // regardless of depth.
	    buf.setEnabled(zTest);
	    // The states sit on the parent node. updateRenderState further down copies them to the
	    // children attached at that moment, so it must run after both these calls and attachChild.
	    pNode.setRenderState(texturestate);
	    pNode.setRenderState(alphaState);
	    pNode.setRenderState(buf);
	    
	    pNode.attachChild(emitter);
	    // The caller's bounding volume is set on the node, and updateModelBound then recomputes it
	    // before the first frame.
	    pNode.setModelBound(bounds);
	    pNode.updateModelBound();
	    // Every combustion built here shares the one scale from IniSettings. The sizes and
	    // rectangle dimensions in the builders below are in units before this scale is applied.
	    pNode.setLocalScale(IniSettings.getInstance().getCombustionsScale());
	    // The transparent queue draws these after opaque geometry, which alpha blending needs so
	    // the particles combine with the scene already drawn behind them.
	    pNode.setRenderQueueMode(Renderer.QUEUE_TRANSPARENT);
	    pNode.updateRenderState();
	    // Time 0 with initiator true computes world transforms and bounds once, so the node is
	    // consistent before its first update.
	    pNode.updateGeometricState(0.0f, true);
	    
	    // The controller receives the node and has the emitter registered with it; the node itself
	    // is reached only through this Combustion.
	    Combustion pNodeController = new Combustion(pNode);
	    pNodeController.addParticleSystem(emitter);

	    return pNodeController;
	}

	// Combustion without depth buffering
	static Combustion createUnbufferedCombustion(ParticleManager manager, ParticleMesh emitter, BoundingVolume bounds,
			String texturePath, DestinationFunction dest) {
		return createCombustion(emitter, bounds, texturePath, dest, false);
	}

	// Always enables depth buffering; the zTest argument is not used
	static Combustion createBufferedCombustion(ParticleManager manager, ParticleMesh emitter, BoundingVolume bounds,
			String texturePath, DestinationFunction dest, boolean zTest) {
		return createCombustion(emitter, bounds, texturePath, dest, true);
	}

	/**
	 * Continuous tail emitted along +z. At 30 particles per second with lifetimes of 500 to 700
	 * ms, about 30 × 0.6 = 18 are alive at once, within the 30-particle buffer. Colour fades from
	 * opaque magenta to transparent white while size grows from 10 to 20.
	 */
	static ParticleMesh buildResourceTailMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 30);
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		mesh.setInitialVelocity(0.1f);
		mesh.setStartSize(10.0f);
		mesh.setEndSize(20.0f);
		mesh.setMinimumLifeTime(500.0f);
		mesh.setMaximumLifeTime(700.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 0.0f, 1.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 0.0f));
		mesh.setParticleSpinSpeed(1.0f);
		mesh.setReleaseRate(30);
		// Control flow makes emission follow the release rate rather than sending out the whole
		// buffer at once. No repeat type is set here, so the controller keeps its default.
		mesh.getParticleController().setControlFlow(true);
		return mesh;
	}

	/**
	 * Same layout as the resource tail with a 60-particle buffer and longer life. At 30 per second
	 * for 1.2 to 1.4 s, about 39 particles are alive. Size falls from 7 to 0, so particles shrink
	 * as they fade.
	 */
	static ParticleMesh buildMarkerTailMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 60);
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		mesh.setInitialVelocity(0.01f);
		mesh.setStartSize(7.0f);
		mesh.setEndSize(0.0f);
		mesh.setMinimumLifeTime(1200.0f);
		mesh.setMaximumLifeTime(1400.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.5f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 0.0f));
		mesh.setParticleSpinSpeed(1.0f);
		mesh.setReleaseRate(30);
		mesh.getParticleController().setControlFlow(true);
		return mesh;
	}

	/**
	 * Emits from a rectangle given by corners A (-25, 15), B (25, 15) and C (-25, -15): width B−A
	 * is 50 and height C−A is 30. At 100 per second, all 50 particles are out within 0.5 s.
	 */
	static ParticleMesh buildPriceChangeExplosionMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 50);
		mesh.setGeometry(new Rectangle(new Vector3f(-25.0f, 15.0f, 0.0f), new Vector3f(25.0f, 15.0f, 0.0f),
				new Vector3f(-25.0f, -15.0f, 0.0f)));
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		// A maximum angle of π, in radians, lets each particle leave at any angle from +z, so the
		// burst spreads in every direction. Most builders below use the same value.
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(0.03f);
		mesh.setStartSize(5.0f);
		mesh.setEndSize(3.0f);
		mesh.setMinimumLifeTime(500.0f);
		mesh.setMaximumLifeTime(600.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 0.0f));
		mesh.setParticleSpinSpeed(1.0f);
		mesh.setReleaseRate(100);
		mesh.getParticleController().setControlFlow(true);
		// Repeat type 0 is jME's clamp mode, so the effect plays once; type 1, used by the looping
		// builders, wraps and repeats.
		mesh.getParticleController().setRepeatType(0);
		return mesh;
	}

	/**
	 * Looping sparkle on a 50 by 80 rectangle with a fixed 1000 ms life, since the minimum and
	 * maximum are equal. End alpha stays 1, so particles vanish by shrinking to size 0 rather than
	 * fading. The positive-y gravity moves them upward.
	 */
	static ParticleMesh buildEnchantedProductMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 30);
		mesh.setGeometry(new Rectangle(new Vector3f(-25.0f, 40.0f, 0.0f), new Vector3f(25.0f, 40.0f, 0.0f),
				new Vector3f(-25.0f, -40.0f, 0.0f)));
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(0.02f);
		mesh.setStartSize(3.0f);
		mesh.setEndSize(0.0f);
		mesh.setMinimumLifeTime(1000.0f);
		mesh.setMaximumLifeTime(1000.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 1.0f));
		mesh.setParticleSpinSpeed(1.0f);
		mesh.setReleaseRate(30);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(1);
		mesh.addInfluence(SimpleParticleInfluenceFactory.createBasicGravity(new Vector3f(0.0f, 0.1f, 0.0f), false));
		return mesh;
	}

	/**
	 * Burst: 400 particles at 5000 per second are all released within 400 / 5000 = 0.08 s. Gravity
	 * (0, -1, 0) then pulls them down. No spin speed is set.
	 */
	static ParticleMesh buildSaleExplosionMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 400);
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(1.0f);
		mesh.setStartSize(10.0f);
		mesh.setEndSize(3.0f);
		mesh.setMinimumLifeTime(1000.0f);
		mesh.setMaximumLifeTime(1200.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 0.0f));
		mesh.setReleaseRate(5000);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(0);
		mesh.addInfluence(SimpleParticleInfluenceFactory.createBasicGravity(new Vector3f(0.0f, -1.0f, 0.0f), false));
		return mesh;
	}

	/**
	 * Same 0.08 s release of 400 particles as the sale explosion, but at half the speed, with no
	 * gravity, and growing from 3 to 10 instead of shrinking.
	 */
	static ParticleMesh buildGoalExplosionMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 400);
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(0.5f);
		mesh.setStartSize(3.0f);
		mesh.setEndSize(10.0f);
		mesh.setMinimumLifeTime(800.0f);
		mesh.setMaximumLifeTime(1000.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 0.0f));
		mesh.setReleaseRate(5000);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(0);
		return mesh;
	}

	/**
	 * The rectangle is 100 by 50. The 50 particles are out within 0.1 s at 500 per second, and
	 * gravity of -0.33 on y makes them sink slowly.
	 */
	static ParticleMesh buildFinalSummaryExplosionMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 50);
		mesh.setGeometry(new Rectangle(new Vector3f(-50.0f, 25.0f, 0.0f), new Vector3f(50.0f, 25.0f, 0.0f),
				new Vector3f(-50.0f, -25.0f, 0.0f)));
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(0.03f);
		mesh.setStartSize(10.0f);
		mesh.setEndSize(5.0f);
		mesh.setMinimumLifeTime(1000.0f);
		mesh.setMaximumLifeTime(1200.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 0.0f));
		mesh.setParticleSpinSpeed(1.0f);
		mesh.setReleaseRate(500);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(0);
		mesh.addInfluence(SimpleParticleInfluenceFactory.createBasicGravity(new Vector3f(0.0f, -0.33f, 0.0f), false));
		return mesh;
	}

	/**
	 * Initial velocity 0 leaves particles at rest on a 210 by 30 strip, so only the upward gravity
	 * (0, 0.1, 0) moves them. Releasing 500 at 500 per second takes 1 s, the same as their fixed
	 * lifetime, so the first particles expire as the last appear.
	 */
	static ParticleMesh buildGoldGeneratedExplosionMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 500);
		mesh.setGeometry(new Rectangle(new Vector3f(-105.0f, 15.0f, 0.0f), new Vector3f(105.0f, 15.0f, 0.0f),
				new Vector3f(-105.0f, -15.0f, 0.0f)));
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(0.0f);
		mesh.setStartSize(5.0f);
		mesh.setEndSize(1.0f);
		mesh.setMinimumLifeTime(1000.0f);
		mesh.setMaximumLifeTime(1000.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 0.0f));
		mesh.setReleaseRate(500);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(0);
		mesh.addInfluence(SimpleParticleInfluenceFactory.createBasicGravity(new Vector3f(0.0f, 0.1f, 0.0f), false));
		return mesh;
	}

	/**
	 * Emits along +y rather than +z, with a SwarmInfluence attached. 300 particles at 3000 per
	 * second are released in 0.1 s.
	 */
	static ParticleMesh buildBuildingFinishedExplosionMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 300);
		mesh.setEmissionDirection(new Vector3f(0.0f, 1.0f, 0.0f));
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(0.15f);
		mesh.setStartSize(5.0f);
		mesh.setEndSize(0.0f);
		mesh.setMinimumLifeTime(800.0f);
		mesh.setMaximumLifeTime(1000.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 0.0f));
		mesh.setReleaseRate(3000);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(0);
		mesh.addInfluence(new SwarmInfluence());
		return mesh;
	}

	/**
	 * Particles start at rest on a 50 by 80 rectangle and rise under gravity 0.2. 100 particles at
	 * 200 per second take 0.5 s. End alpha stays 1, so they shrink away rather than fade.
	 */
	static ParticleMesh buildProductSoldExplosionMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 100);
		mesh.setGeometry(new Rectangle(new Vector3f(-25.0f, 40.0f, 0.0f), new Vector3f(25.0f, 40.0f, 0.0f),
				new Vector3f(-25.0f, -40.0f, 0.0f)));
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(0.0f);
		mesh.setStartSize(5.0f);
		mesh.setEndSize(0.0f);
		mesh.setMinimumLifeTime(500.0f);
		mesh.setMaximumLifeTime(1000.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 1.0f));
		mesh.setParticleSpinSpeed(1.0f);
		mesh.setReleaseRate(200);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(0);
		mesh.addInfluence(SimpleParticleInfluenceFactory.createBasicGravity(new Vector3f(0.0f, 0.2f, 0.0f), false));
		return mesh;
	}

	/**
	 * Settings match the building finished mesh except the release rate. At 400 per second, the
	 * same 300 particles come out over 0.75 s instead of 0.1 s.
	 */
	static ParticleMesh buildProductBoughtExplosionMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 300);
		mesh.setEmissionDirection(new Vector3f(0.0f, 1.0f, 0.0f));
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(0.15f);
		mesh.setStartSize(5.0f);
		mesh.setEndSize(0.0f);
		mesh.setMinimumLifeTime(800.0f);
		mesh.setMaximumLifeTime(1000.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 0.0f));
		mesh.setReleaseRate(400);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(0);
		mesh.addInfluence(new SwarmInfluence());
		return mesh;
	}

	/**
	 * 200 particles at 2000 per second make a 0.1 s burst, with lifetimes of 500 to 600 ms and
	 * gravity of 0.3 pulling them down.
	 */
	static ParticleMesh buildBuyWorkerExplosionMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 200);
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(0.3f);
		mesh.setStartSize(5.0f);
		mesh.setEndSize(3.0f);
		mesh.setMinimumLifeTime(500.0f);
		mesh.setMaximumLifeTime(600.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 0.0f));
		mesh.setReleaseRate(2000);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(0);
		mesh.addInfluence(SimpleParticleInfluenceFactory.createBasicGravity(new Vector3f(0.0f, -0.3f, 0.0f), false));
		return mesh;
	}

	/**
	 * The largest buffer, 2000 particles, looping from a 120 by 100 rectangle. At the default rate
	 * of 150 per second with lifetimes of 1.5 to 2.5 s, about 150 × 2 = 300 are alive, well under
	 * the buffer. Grey colours at full alpha keep the particles opaque as they grow from 50 to 70.
	 */
	static ParticleMesh buildConstructionMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 2000);
		mesh.setGeometry(new Rectangle(new Vector3f(-60.0f, 50.0f, 0.0f), new Vector3f(60.0f, 50.0f, 0.0f),
				new Vector3f(-60.0f, -50.0f, 0.0f)));
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(0.02f);
		mesh.setStartSize(50.0f);
		mesh.setEndSize(70.0f);
		mesh.setMinimumLifeTime(1500.0f);
		mesh.setMaximumLifeTime(2500.0f);
		mesh.setStartColor(new ColorRGBA(0.3f, 0.3f, 0.3f, 1.0f));
		mesh.setEndColor(new ColorRGBA(0.6f, 0.6f, 0.6f, 1.0f));
		mesh.setParticleSpinSpeed(1.0f);
		// The field is read once here, so changing defaultReleaseRate later does not affect a mesh
		// already built. A null manager throws NullPointerException at this line.
		mesh.setReleaseRate(manager.defaultReleaseRate);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(1);
		return mesh;
	}

	/**
	 * A 70 by 70 square. This builder and the next two share every setting except the square's
	 * size: 70, 50 and 60. 100 particles at 200 per second take 0.5 s, starting at rest and rising
	 * under gravity 0.2.
	 */
	static ParticleMesh buildShopBuildingBlueprintMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 100);
		mesh.setGeometry(new Rectangle(new Vector3f(-35.0f, 35.0f, 0.0f), new Vector3f(35.0f, 35.0f, 0.0f),
				new Vector3f(-35.0f, -35.0f, 0.0f)));
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(0.0f);
		mesh.setStartSize(5.0f);
		mesh.setEndSize(0.0f);
		mesh.setMinimumLifeTime(500.0f);
		mesh.setMaximumLifeTime(1000.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 1.0f));
		mesh.setParticleSpinSpeed(1.0f);
		mesh.setReleaseRate(200);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(0);
		mesh.addInfluence(SimpleParticleInfluenceFactory.createBasicGravity(new Vector3f(0.0f, 0.2f, 0.0f), false));
		return mesh;
	}

	static ParticleMesh buildShopProductBlueprintMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 100);
		mesh.setGeometry(new Rectangle(new Vector3f(-25.0f, 25.0f, 0.0f), new Vector3f(25.0f, 25.0f, 0.0f),
				new Vector3f(-25.0f, -25.0f, 0.0f)));
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(0.0f);
		mesh.setStartSize(5.0f);
		mesh.setEndSize(0.0f);
		mesh.setMinimumLifeTime(500.0f);
		mesh.setMaximumLifeTime(1000.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 1.0f));
		mesh.setParticleSpinSpeed(1.0f);
		mesh.setReleaseRate(200);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(0);
		mesh.addInfluence(SimpleParticleInfluenceFactory.createBasicGravity(new Vector3f(0.0f, 0.2f, 0.0f), false));
		return mesh;
	}

	static ParticleMesh buildShopUpgradeMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 100);
		mesh.setGeometry(new Rectangle(new Vector3f(-30.0f, 30.0f, 0.0f), new Vector3f(30.0f, 30.0f, 0.0f),
				new Vector3f(-30.0f, -30.0f, 0.0f)));
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(0.0f);
		mesh.setStartSize(5.0f);
		mesh.setEndSize(0.0f);
		mesh.setMinimumLifeTime(500.0f);
		mesh.setMaximumLifeTime(1000.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 1.0f));
		mesh.setParticleSpinSpeed(1.0f);
		mesh.setReleaseRate(200);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(0);
		mesh.addInfluence(SimpleParticleInfluenceFactory.createBasicGravity(new Vector3f(0.0f, 0.2f, 0.0f), false));
		return mesh;
	}

	/**
	 * No geometry or emission direction is set, so both keep the mesh's defaults. Angles from 0 to
	 * 2.6179938 rad, about 150°, give a wide cone. Particles start half transparent, and at 50 per
	 * second with 0.35 to 0.45 s of life, about 20 of the 50 are alive.
	 */
	static ParticleMesh buildCursorMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 50);
		mesh.setInitialVelocity(0.03f);
		mesh.setStartSize(5.0f);
		mesh.setEndSize(0.0f);
		mesh.setMinimumLifeTime(350.0f);
		mesh.setMaximumLifeTime(450.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.5f, 0.5f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 0.0f));
		mesh.setMinimumAngle(0.0f);
		mesh.setMaximumAngle(2.6179938f);
		mesh.setReleaseRate(50);
		mesh.getParticleController().setControlFlow(true);
		return mesh;
	}

	/**
	 * A 20 by 1000 vertical strip centred on the origin. With maximum angle 0, every particle
	 * leaves exactly along (1, -0.5, 0), the same direction given to VelocityInfluence. 5 per
	 * second with a 25 s life keeps about 125 of the 1000 alive. The negative spin turns particles
	 * opposite to the +1 used by most other builders.
	 */
	static ParticleMesh buildLeavesMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 1000);
		mesh.setGeometry(new Rectangle(new Vector3f(-10.0f, 500.0f, 0.0f), new Vector3f(10.0f, 500.0f, 0.0f),
				new Vector3f(-10.0f, -500.0f, 0.0f)));
		mesh.setEmissionDirection(new Vector3f(1.0f, -0.5f, 0.0f));
		mesh.setMaximumAngle(0.0f);
		mesh.setInitialVelocity(0.05f);
		mesh.setStartSize(5.0f);
		mesh.setEndSize(5.0f);
		mesh.setMinimumLifeTime(25000.0f);
		mesh.setMaximumLifeTime(25000.0f);
		mesh.setStartColor(new ColorRGBA(0.0f, 0.0f, 1.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(0.0f, 0.0f, 1.0f, 1.0f));
		mesh.setParticleSpinSpeed(-0.7f);
		mesh.setReleaseRate(5);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(1);
		mesh.addInfluence(new VelocityInfluence(0.0f, new Vector3f(1.0f, -0.5f, 0.0f)));
		return mesh;
	}

	/**
	 * No colours are set, so the mesh's default start and end colours apply. 400 particles at 5000
	 * per second burst in 0.08 s and then fall under gravity of 0.2.
	 */
	static ParticleMesh buildFireworksMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 400);
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(0.2f);
		mesh.setStartSize(5.0f);
		mesh.setEndSize(5.0f);
		mesh.setMinimumLifeTime(1500.0f);
		mesh.setMaximumLifeTime(2000.0f);
		mesh.setReleaseRate(5000);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(0);
		mesh.addInfluence(SimpleParticleInfluenceFactory.createBasicGravity(new Vector3f(0.0f, -0.2f, 0.0f), false));
		return mesh;
	}

	/**
	 * Same strip and direction as the leaves mesh but slower (0.03) with a 28 s life, so about 5 ×
	 * 28 = 140 particles are alive. Start and end colours are equal, so there is no colour change
	 * or fade.
	 */
	static ParticleMesh buildSnowMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 1000);
		mesh.setGeometry(new Rectangle(new Vector3f(-10.0f, 500.0f, 0.0f), new Vector3f(10.0f, 500.0f, 0.0f),
				new Vector3f(-10.0f, -500.0f, 0.0f)));
		mesh.setEmissionDirection(new Vector3f(1.0f, -0.5f, 0.0f));
		mesh.setMaximumAngle(0.0f);
		mesh.setInitialVelocity(0.03f);
		mesh.setStartSize(5.0f);
		mesh.setEndSize(5.0f);
		mesh.setMinimumLifeTime(28000.0f);
		mesh.setMaximumLifeTime(28000.0f);
		mesh.setStartColor(new ColorRGBA(0.60784316f, 0.7176471f, 1.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(0.60784316f, 0.7176471f, 1.0f, 1.0f));
		mesh.setParticleSpinSpeed(-0.7f);
		mesh.setReleaseRate(5);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(1);
		mesh.addInfluence(new VelocityInfluence(0.0f, new Vector3f(1.0f, -0.5f, 0.0f)));
		return mesh;
	}

	/**
	 * A 100 by 340 rectangle. The four trophy builders share every setting except the rectangle:
	 * sword 100×340, helmet 70×120, leggings 160×260 and armour 150×200. 100 particles at 100 per
	 * second take 1 s, play once and drift up under gravity 0.1.
	 */
	static ParticleMesh buildTrophySwordMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 100);
		mesh.setGeometry(new Rectangle(new Vector3f(-50.0f, 170.0f, 0.0f), new Vector3f(50.0f, 170.0f, 0.0f),
				new Vector3f(-50.0f, -170.0f, 0.0f)));
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(0.02f);
		mesh.setStartSize(3.0f);
		mesh.setEndSize(0.0f);
		mesh.setMinimumLifeTime(1500.0f);
		mesh.setMaximumLifeTime(1500.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 1.0f));
		mesh.setParticleSpinSpeed(1.0f);
		mesh.setReleaseRate(100);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(0);
		mesh.addInfluence(SimpleParticleInfluenceFactory.createBasicGravity(new Vector3f(0.0f, 0.1f, 0.0f), false));
		return mesh;
	}

	static ParticleMesh buildTrophyHelmetMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 100);
		mesh.setGeometry(new Rectangle(new Vector3f(-35.0f, 60.0f, 0.0f), new Vector3f(35.0f, 60.0f, 0.0f),
				new Vector3f(-35.0f, -60.0f, 0.0f)));
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(0.02f);
		mesh.setStartSize(3.0f);
		mesh.setEndSize(0.0f);
		mesh.setMinimumLifeTime(1500.0f);
		mesh.setMaximumLifeTime(1500.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 1.0f));
		mesh.setParticleSpinSpeed(1.0f);
		mesh.setReleaseRate(100);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(0);
		mesh.addInfluence(SimpleParticleInfluenceFactory.createBasicGravity(new Vector3f(0.0f, 0.1f, 0.0f), false));
		return mesh;
	}

	static ParticleMesh buildTrophyLeggingsMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 100);
		mesh.setGeometry(new Rectangle(new Vector3f(-80.0f, 130.0f, 0.0f), new Vector3f(80.0f, 130.0f, 0.0f),
				new Vector3f(-80.0f, -130.0f, 0.0f)));
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(0.02f);
		mesh.setStartSize(3.0f);
		mesh.setEndSize(0.0f);
		mesh.setMinimumLifeTime(1500.0f);
		mesh.setMaximumLifeTime(1500.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 1.0f));
		mesh.setParticleSpinSpeed(1.0f);
		mesh.setReleaseRate(100);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(0);
		mesh.addInfluence(SimpleParticleInfluenceFactory.createBasicGravity(new Vector3f(0.0f, 0.1f, 0.0f), false));
		return mesh;
	}

	static ParticleMesh buildTrophyArmourMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 100);
		mesh.setGeometry(new Rectangle(new Vector3f(-75.0f, 100.0f, 0.0f), new Vector3f(75.0f, 100.0f, 0.0f),
				new Vector3f(-75.0f, -100.0f, 0.0f)));
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(0.02f);
		mesh.setStartSize(3.0f);
		mesh.setEndSize(0.0f);
		mesh.setMinimumLifeTime(1500.0f);
		mesh.setMaximumLifeTime(1500.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 1.0f));
		mesh.setParticleSpinSpeed(1.0f);
		mesh.setReleaseRate(100);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(0);
		mesh.addInfluence(SimpleParticleInfluenceFactory.createBasicGravity(new Vector3f(0.0f, 0.1f, 0.0f), false));
		return mesh;
	}

	/**
	 * The buffer holds 2000 particles, but 6 per second with a 3.3 s life keeps only about 20
	 * alive. The emission direction (1, -0.1, 0) is flatter than the (1, -0.5, 0) given to
	 * VelocityInfluence, and the speed of 0.25 is the highest among the strip emitters.
	 */
	static ParticleMesh buildSandMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 2000);
		mesh.setGeometry(new Rectangle(new Vector3f(-10.0f, 500.0f, 0.0f), new Vector3f(10.0f, 500.0f, 0.0f),
				new Vector3f(-10.0f, -500.0f, 0.0f)));
		mesh.setEmissionDirection(new Vector3f(1.0f, -0.1f, 0.0f));
		mesh.setMaximumAngle(0.0f);
		mesh.setInitialVelocity(0.25f);
		mesh.setStartSize(4.0f);
		mesh.setEndSize(4.0f);
		mesh.setMinimumLifeTime(3300.0f);
		mesh.setMaximumLifeTime(3300.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.43137255f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 0.43137255f, 1.0f));
		mesh.setParticleSpinSpeed(-0.7f);
		mesh.setReleaseRate(6);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(1);
		mesh.addInfluence(new VelocityInfluence(0.0f, new Vector3f(1.0f, -0.5f, 0.0f)));
		return mesh;
	}

	/**
	 * A 260 by 320 rectangle. 1000 particles at 2000 per second are released in 0.5 s, starting at
	 * rest, rising under gravity 0.2 and shrinking from 10 to 0.
	 */
	static ParticleMesh buildDiaryTextMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 1000);
		mesh.setGeometry(new Rectangle(new Vector3f(-130.0f, 160.0f, 0.0f), new Vector3f(130.0f, 160.0f, 0.0f),
				new Vector3f(-130.0f, -160.0f, 0.0f)));
		mesh.setEmissionDirection(new Vector3f(0.0f, 0.0f, 1.0f));
		mesh.setMaximumAngle(3.1415927f);
		mesh.setInitialVelocity(0.0f);
		mesh.setStartSize(10.0f);
		mesh.setEndSize(0.0f);
		mesh.setMinimumLifeTime(500.0f);
		mesh.setMaximumLifeTime(1000.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 0.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 1.0f));
		mesh.setParticleSpinSpeed(1.0f);
		mesh.setReleaseRate(2000);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(0);
		mesh.addInfluence(SimpleParticleInfluenceFactory.createBasicGravity(new Vector3f(0.0f, 0.2f, 0.0f), false));
		return mesh;
	}

	/**
	 * Same strip and direction as the leaves mesh, with a 200-particle buffer, a 45 s life, a
	 * slower spin of -0.3 and constant opaque white.
	 */
	static ParticleMesh buildSummerMesh(ParticleManager manager) {
		ParticleMesh mesh = ParticleFactory.buildParticles("particles", 200);
		mesh.setGeometry(new Rectangle(new Vector3f(-10.0f, 500.0f, 0.0f), new Vector3f(10.0f, 500.0f, 0.0f),
				new Vector3f(-10.0f, -500.0f, 0.0f)));
		mesh.setEmissionDirection(new Vector3f(1.0f, -0.5f, 0.0f));
		mesh.setMaximumAngle(0.0f);
		mesh.setInitialVelocity(0.02f);
		mesh.setStartSize(7.0f);
		mesh.setEndSize(7.0f);
		mesh.setMinimumLifeTime(45000.0f);
		mesh.setMaximumLifeTime(45000.0f);
		mesh.setStartColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 1.0f));
		mesh.setEndColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 1.0f));
		mesh.setParticleSpinSpeed(-0.3f);
		mesh.setReleaseRate(5);
		mesh.getParticleController().setControlFlow(true);
		mesh.getParticleController().setRepeatType(1);
		mesh.addInfluence(new VelocityInfluence(0.0f, new Vector3f(1.0f, -0.5f, 0.0f)));
		return mesh;
	}
}
