package com.quateria.kingssmith.grab;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jme.system.DisplaySystem;
import com.jme.system.dummy.DummySystemProvider;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.model.products.Sword;
import com.quateria.kingssmith.view.product.Weapon1View;

import she.IniSettings;
import she.utils.scriptEvents.Callback;

public class ProductPositionReturnerTest {

	@BeforeClass
	public static void headless() {
		DisplaySystem.setSystemProvider(new DummySystemProvider());
		// she.ini comes from the classpath
		IniSettings.init(true, "");
		if (ParticleManager.getInstance().getPools() == null) {
			ParticleManager.getInstance().initPools();
		}
	}

	private static final class Count implements Callback {
		int calls;

		public void call() {
			calls++;
		}
	}

	/**
	 * The movers are pooled: a second return must not run the completion (for example the
	 * put-back into a store unit) of the first one again.
	 */
	@Test
	public void aReusedMoverRunsOnlyTheCallbacksOfItsOwnReturn() {
		ProductPositionReturner returner = new ProductPositionReturner();
		Weapon1View sword = new Weapon1View(new Sword());
		Count first = new Count();
		Count second = new Count();

		returner.startReturn(sword, 0, 0, 100, 0).addCallback(first);
		returner.update(1f);
		returner.startReturn(sword, 100, 0, 0, 0).addCallback(second);
		returner.update(1f);

		assertEquals(1, first.calls);
		assertEquals(1, second.calls);
		assertEquals(0f, sword.getStatus().getPositionX(), 0f);
	}

	/**
	 * A return with no horizontal move: its x timeline repeats one value from tick to tick, which
	 * must not end the return before the product reaches its target.
	 */
	@Test
	public void aVerticalReturnEndsAtItsTarget() {
		ProductPositionReturner returner = new ProductPositionReturner();
		Weapon1View sword = new Weapon1View(new Sword());
		Count done = new Count();

		returner.startReturn(sword, 100, 0, 100, 200).addCallback(done);
		returner.update(0.03f);
		assertEquals(0, done.calls);
		returner.update(0.1f);

		assertEquals(1, done.calls);
		assertEquals(200f, sword.getStatus().getPositionY(), 0f);
	}
}
