/*
 * Draws random loot products from a blueprint list of MARKET_ITEM values, limited to a slice that
 * grows with the chapter. Callers set the chapter and the blueprints first. selectProduct trims
 * the list to the chapter's slot count, and selectFromList picks one entry weighted towards the
 * end, creates it through StoreView and marks it rusty or repaired. selectForResource reuses that
 * pick and replaces the status according to a resource.
 */
package com.quateria.kingssmith.model.shop.loot;

import com.quateria.kingssmith.exception.AgricolaException;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.view.store2.StoreView;
import com.quateria.kingssmith.view.states.levelState.LevelState.CHAPTER;

import java.util.List;

import she.utils.RandomSource;

public final class LootSelector {

    /**
     * Raw list; selectFromList casts each picked entry to MARKET_ITEM, so other element types fail
     * with ClassCastException.
     */
    private List blueprints;
    /**
     * Must be set before any selection, because switching on a null chapter throws
     * NullPointerException.
     */
    private CHAPTER chapter;

    public void setChapter(CHAPTER chapter) {
        this.chapter = chapter;
    }

    public void setBlueprints(List blueprints) {
        this.blueprints = blueprints;
        // The empty check means every list selectFromList receives holds at least one entry.
        if (this.blueprints.size() == 0) throw new AgricolaException("Given blueprints are empty");
    }

    /**
     * Three slots per chapter, from 3 for CHAPTER_1 up to 15 for CHAPTER_5, the size of
     * ShopCatalog's list.
     */
    private static int getChapterSlots(CHAPTER chapter) {
        switch (chapter) {
            case CHAPTER_1:
                return 3;
            case CHAPTER_2:
                return 6;
            case CHAPTER_3:
                return 9;
            case CHAPTER_4:
                return 12;
            case CHAPTER_5:
                return 15;
            default:
                throw new AgricolaException("Unknown CHAPTER: " + chapter.toString());
        }
    }

    public RepairableProduct selectProduct() {
        // If the slots cover all blueprints, the whole list is used. For example, CHAPTER_2 with 4
        // blueprints takes all 4, while with 15 blueprints it takes a view of the first 6.
        if (getChapterSlots(chapter) >= blueprints.size()) return this.selectFromList(blueprints);
        return this.selectFromList(blueprints.subList(0, getChapterSlots(chapter)));
    }


    // Picks a product, favouring the last entries of the list
    private RepairableProduct selectFromList(List list) {
        // A single entry is always returned rusty; with two entries each is picked half the time,
        // also rusty.
        switch (list.size()) {
            case 1:
                RepairableProduct prod1 = StoreView.createProduct((MARKET_ITEM) list.get(0));
                prod1.setStatus(PRODUCT_STATUS.RUSTY);
                return prod1;
            case 2:
                RepairableProduct prod2 = null;
                float rand = RandomSource.random.nextFloat();
                if (rand < 0.5f) prod2 = StoreView.createProduct((MARKET_ITEM) list.get(1));
                else prod2 = StoreView.createProduct((MARKET_ITEM) list.get(0));
                prod2.setStatus(PRODUCT_STATUS.RUSTY);
                return prod2;
            case 3:
                RepairableProduct prod3 = null;
                rand = RandomSource.random.nextFloat();
                // Each of three entries gets about a third of the draws; only the first, taken
                // when rand is 0.666 or more, can come out repaired, on a further coin flip.
                if (rand < 0.333f) {
                    prod3 = StoreView.createProduct((MARKET_ITEM) list.get(2));
                    prod3.setStatus(PRODUCT_STATUS.RUSTY);
                } else if (rand < 0.666f) {
                    prod3 = StoreView.createProduct((MARKET_ITEM) list.get(1));
                    prod3.setStatus(PRODUCT_STATUS.RUSTY);
                } else {
                    prod3 = StoreView.createProduct((MARKET_ITEM) list.get(0));
                    if (RandomSource.random.nextBoolean()) {
                        prod3.setStatus(PRODUCT_STATUS.RUSTY);
                    } else {
                        prod3.setStatus(PRODUCT_STATUS.REPAIRED);
                    }

                }
                return prod3;
            default:
                RepairableProduct prodN = null;
                rand = RandomSource.random.nextFloat();
                // With four or more entries the draw gives the last entry 30%, the second-to-last
                // 30%, the third-to-last 30% and the rest 10%; only the last is always rusty.
                if (rand < 0.3f) {
                    prodN = StoreView.createProduct((MARKET_ITEM) list.get(list.size() - 1));
                    prodN.setStatus(PRODUCT_STATUS.RUSTY);
                } else if (rand < 0.6f) {
                    prodN = StoreView.createProduct((MARKET_ITEM) list.get(list.size() - 2));
                    if (RandomSource.random.nextBoolean()) {
                        prodN.setStatus(PRODUCT_STATUS.RUSTY);
                    } else {
                        prodN.setStatus(PRODUCT_STATUS.REPAIRED);
                    }
                } else if (rand < 0.9f) {
                    prodN = StoreView.createProduct((MARKET_ITEM) list.get(list.size() - 3));
                    if (RandomSource.random.nextBoolean()) {
                        prodN.setStatus(PRODUCT_STATUS.RUSTY);
                    } else {
                        prodN.setStatus(PRODUCT_STATUS.REPAIRED);
                    }

                } else {
                    // Reached only with four or more entries, so earlyItems is never empty. With 6
                    // entries it holds the first 3, each drawn with a 1 in 30 chance overall.
                    List earlyItems = list.subList(0, list.size() - 3);
                    prodN = StoreView.createProduct((MARKET_ITEM) earlyItems.get(RandomSource.random.nextInt(earlyItems.size())));
                    if (RandomSource.random.nextBoolean()) {
                        prodN.setStatus(PRODUCT_STATUS.RUSTY);
                    } else {
                        prodN.setStatus(PRODUCT_STATUS.REPAIRED);
                    }

                }
                return prodN;
        }
    }

    /**
     * Overwrites the status selectProduct chose, though its random draws still happen. Dust gives
     * enchanted or ornate and gems gives ornate or golden, each at 50%. Gold gives golden 75% and
     * repaired 25%, and any other resource, null included, gives repaired.
     */
    public RepairableProduct selectForResource(RESOURCE resource) {
        final RepairableProduct product = this.selectProduct();
        if (resource == RESOURCE.DUST) {
            float rand = RandomSource.random.nextFloat();
            if (rand < 0.5f) product.setStatus(PRODUCT_STATUS.ENCHANTED);
            else product.setStatus(PRODUCT_STATUS.ORNATE);
        } else if (resource == RESOURCE.GEMS) {
            float rand = RandomSource.random.nextFloat();
            if (rand < 0.5f) product.setStatus(PRODUCT_STATUS.ORNATE);
            else product.setStatus(PRODUCT_STATUS.GOLDEN);
        } else if (resource == RESOURCE.GOLD) {
            float rand = RandomSource.random.nextFloat();
            if (rand < 0.75f) product.setStatus(PRODUCT_STATUS.GOLDEN);
            else product.setStatus(PRODUCT_STATUS.REPAIRED);
        } else {
            product.setStatus(PRODUCT_STATUS.REPAIRED);
        }
        return product;
    }

}
