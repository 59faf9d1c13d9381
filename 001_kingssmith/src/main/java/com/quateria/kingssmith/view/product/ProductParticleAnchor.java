/*
 * Anchors a ProductView's enchantment particles to that view's container node and also holds the
 * factory that builds the right view for a repairable product. ProductView creates one anchor per
 * view and passes it to its ParticleEmitter as the attach point, so particles move and hide with
 * the container. createView reads the product's market item and casts the product to the class its
 * view constructor expects.
 */
package com.quateria.kingssmith.view.product;

import com.jme.math.Vector3f;
import com.jme.scene.Node;
import com.quateria.kingssmith.exception.AgricolaException;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.BattleAxe;
import com.quateria.kingssmith.model.products.BladeShield;
import com.quateria.kingssmith.model.products.BreastPlate;
import com.quateria.kingssmith.model.products.ChainMail;
import com.quateria.kingssmith.model.products.Helmet;
import com.quateria.kingssmith.model.products.Horseshoe;
import com.quateria.kingssmith.model.products.KiteShield;
import com.quateria.kingssmith.model.products.KnightPlate;
import com.quateria.kingssmith.model.products.Mace;
import com.quateria.kingssmith.model.products.Maul;
import com.quateria.kingssmith.model.products.Plate;
import com.quateria.kingssmith.model.products.Platemail;
import com.quateria.kingssmith.model.products.RoundShield;
import com.quateria.kingssmith.model.products.Sabre;
import com.quateria.kingssmith.model.products.ScaleArmour;
import com.quateria.kingssmith.model.products.Sword;
import com.quateria.kingssmith.model.products.TowerShield;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;

import she.utils.scriptEvents.plugins.particlePlugins.attachment.AttachPoint;

public class ProductParticleAnchor implements AttachPoint {
	
	/**
	 * Set only by the package-private constructor; getNode reads it, so an anchor made with the
	 * public no-argument constructor has no view to report.
	 */
	private ProductView productView;
	
	ProductParticleAnchor(ProductView productView) {
		this.productView = productView;
	}

	@Override
	public Vector3f getOffset() {
		// A new vector on each call, so a caller changing it doesn't alter later results.
		return new Vector3f(0, 0, 2);
	}

	@Override
	public Node getNode() {
		// The container is what setPosition moves and onRepairEnd hides, so the particles follow
		// it.
		return productView.container.getNode();
	}

	public ProductParticleAnchor() {
	}

	// Creates the view matching the product's market item type
	public static ProductView2 createView(RepairableProduct product) {
		ProductView2 view;
		// Every branch casts the product, so its class must match its market item. For example, a
		// WEAPON_1 item that is not a Sword throws ClassCastException at the cast.
		MARKET_ITEM productType = product.getMarketItem();
		// Seventeen market items are checked in order, each in exactly one branch, so the first
		// match is the only match.
		if(productType == MARKET_ITEM.ARMOUR_2) {
			view = new ArmourFiveSprite((ScaleArmour)product);
		} else if(productType == MARKET_ITEM.ARMOUR_1) {
			view = new Armour1View((ChainMail)product);
		} else if(productType == MARKET_ITEM.WEAPON_1) {
			view = new Weapon1View((Sword)product);
		} else if(productType == MARKET_ITEM.WEAPON_2) {
			view = new WeaponProductView((Mace)product);
		} else if(productType == MARKET_ITEM.SHIELD_1) {
			view = new Shield1View((KiteShield)product);
		} else if(productType == MARKET_ITEM.SHIELD_2) {
			view = new ShieldTwoSprite((TowerShield)product);
		} else if(productType == MARKET_ITEM.WEAPON_3) {
			view = new Weapon3View((Maul)product);
		} else if(productType == MARKET_ITEM.SHIELD_3) {
			view = new ShieldThreeSprite((RoundShield)product);
		} else if(productType == MARKET_ITEM.ARMOUR_3) {
			view = new ArmourThreeSprite((BreastPlate)product);
		} else if(productType == MARKET_ITEM.WEAPON_4) {
			view = new Weapon4View((Sabre)product);
		} else if(productType == MARKET_ITEM.SHIELD_4) {
			view = new ShieldFiveSprite((Helmet)product);
		} else if(productType == MARKET_ITEM.ARMOUR_4) {
			view = new ArmourFourSprite((Platemail)product);
		} else if(productType == MARKET_ITEM.WEAPON_5) {
			view = new WeaponThreeSprite((BattleAxe)product);
		} else if(productType == MARKET_ITEM.SHIELD_5) {
			view = new ShieldProductView((BladeShield)product);
		} else if(productType == MARKET_ITEM.ARMOUR_5) {
			view = new Armour5View((KnightPlate)product);
		} else if(productType == MARKET_ITEM.HORSE_SHOE) {
			view = new HorseshoeSprite((Horseshoe)product);
		} else if(productType == MARKET_ITEM.FOOD) {
			view = new FoodSprite((Plate)product);
		} else {
			// Any market item without a branch ends here, so a new item type needs its own branch
			// and view.
			throw new AgricolaException("Unknown MARKET_ITEM: " + productType.toString());
		}
		return view;
	}
	
}
