/*
 * Checks, without a display, that after initPools each listed key maps to a pool handing out
 * Combustion particles with a controller, and that a pool can hand the same object out again after
 * release.
 */
package com.quateria.kingssmith.model;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jme.system.DisplaySystem;
import com.jme.system.dummy.DummySystemProvider;

import she.IniSettings;
import she.utils.pool.Pool;
import she.utils.scriptEvents.plugins.particlePlugins.Combustion;

public class ParticleManagerTest {

	/** The keys the game asks ParticleManager.getPool for. */
	private static final String[] KEYS = { "resourceTail", "priceChangeExplosion", "enchantedProducts",
			"markerTail", "saleExplosion", "goalExplosion", "finalSummaryVlaueExplosion",
			"goldGeneratedExplosion", "buildingFinishedExplosion", "productSoldExplosion",
			"productBoughtExplosion", "buyWorkerExplosion", "constructionParticles",
			"shopBuildingBluprintParticles", "shopProductBluprintParticles", "shopUpgradeParticles",
			"cursorParticles", "leavesParticles", "snowParticles", "sandParticles", "summerParticles",
			"fireworksParticles", "trophySword", "trophyHelmet", "trophyLeggings", "trophyArmour",
			"diaryText" };

	@BeforeClass
	public static void headless() {
		// The dummy display provider is installed before anything in this class touches
		// DisplaySystem.
		DisplaySystem.setSystemProvider(new DummySystemProvider());
		// the combustion nodes are scaled by the combustionsScale of she.ini, on the classpath
		IniSettings.init(true, "");
	}

	@Test
	public void initPoolsFillsEveryPoolAndAPoolTakesBackWhatItHandsOut() {
		ParticleManager manager = ParticleManager.getInstance();
		// initPools runs on the singleton, so the pools it fills stay for any later test in the
		// same JVM.
		manager.initPools();

		for (String key : KEYS) {
			Pool pool = manager.getPool(key);
			Object particles = pool.acquire();
			assertTrue(key, particles instanceof Combustion);
			assertNotNull(key, ((Combustion) particles).getController());
			// Releasing each object here keeps every pool full, which the goalExplosion check
			// below depends on: had it stayed out, a pool of one would have nothing left to hand
			// out.
			pool.release(particles);
		}

		// a pool of one hands the same particles out again once they are back
		Pool goal = manager.getPool("goalExplosion");
		Object first = goal.acquire();
		goal.release(first);
		assertSame(first, goal.acquire());
	}
}
