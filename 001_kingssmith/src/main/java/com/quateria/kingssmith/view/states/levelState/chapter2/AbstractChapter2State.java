/*
 * Builds the board, HUD and effects shared by the chapter 2 levels, which differ only in the
 * numbers and goals they add. initHud places HUD items and starts a cloud backdrop and a leaves
 * effect. prepareBoard then creates four buildings, six store slots and two sale stations. Most
 * buildings follow one pattern: model, view, registration with game, buildingViews, stateManager
 * and often inputController, then the view is added to gui. prepareCards reads cardDeck,
 * tileStore, resourceCounter and scoreModel, so it needs prepareBoard to have run. updateModels
 * reads both effects, so it needs initHud to have run.
 */
package com.quateria.kingssmith.view.states.levelState.chapter2;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.counter2.Station;
import com.quateria.kingssmith.model.sprite.Blacksmith;
import com.quateria.kingssmith.model.sprite.Foundry;
import com.quateria.kingssmith.model.sprite.Jeweller;
import com.quateria.kingssmith.model.sprite.Showcase;
import com.quateria.kingssmith.model.store.StoreUnit;
import com.quateria.kingssmith.utils.particles2.LeavesEffect;
import com.quateria.kingssmith.utils.particles2.ParticleEffect;
import com.quateria.kingssmith.view.building.BuildingDisplay;
import com.quateria.kingssmith.view.building.FoundryView;
import com.quateria.kingssmith.view.building.HouseView;
import com.quateria.kingssmith.view.building.JewelleryView;
import com.quateria.kingssmith.view.building.SmithyView;
import com.quateria.kingssmith.view.saleplace.SalePlaceView;
import com.quateria.kingssmith.view.states.focus.FocusListener;
import com.quateria.kingssmith.view.states.levelState.LevelState.CHAPTER;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;
import com.quateria.kingssmith.view.states.utils.clouds.CloudBackdrop;
import com.quateria.kingssmith.view.store2.StoreView;

public abstract class AbstractChapter2State extends LevelStateBase
  {
    /**
     * Six store slots. Each model pairs with the view field of the same number, and prepareBoard
     * sets both.
     */
    private StoreUnit slot1Model;
    private StoreUnit slot2Model;
    private StoreUnit slot3Model;
    private StoreUnit slot4Model;
    private StoreUnit slot5Model;
    private StoreUnit slot6Model;
    private StoreView slot1View;
    private StoreView slot2View;
    private StoreView slot3View;
    private StoreView slot4View;
    private StoreView slot5View;
    private StoreView slot6View;

    /**
     * Both effects are created in initHud and advanced in updateModels. They are null until
     * initHud runs, so an earlier updateModels call would throw NullPointerException.
     */
    private CloudBackdrop particles;
    private ParticleEffect ambientEffect;

    public AbstractChapter2State(String name)
      {
        super(name);
      }

    /**
     * Final, so every chapter 2 level uses the same background texture.
     */
    @Override
    protected final String getBackgroundName()
      {
        return "/resources/textures/chapters/chapter2bck.png";
      }

    /**
     * Final, so no subclass can report a different chapter.
     */
    @Override
    protected final CHAPTER getChapter()
      {
        return CHAPTER.CHAPTER_2;
      }

    @Override
    protected void initHud()
      {
        super.initHud();

        // Chapter 2 HUD coordinates for the worker counter, the event panel and the building
        // store's target.
        this.workerCounter.setPosition(new Vector3f(-25, 50, 0));
        this.eventPanel.setPosition(new Vector3f(100, 75, 0));
        this.buildingStore.setTargetPosition(new Vector3f(40, 20, 0));

        // The clouds go to the gui node and the leaves to rootNode, so they are drawn in different
        // scene layers.
        this.particles = new CloudBackdrop();
        this.particles.attachTo(this.gui);
        this.particles.start();

        this.ambientEffect = new LeavesEffect();
        this.ambientEffect.attachTo(this.rootNode);
        // The position, rate and duration are set before start so the effect starts with them.
        this.ambientEffect.setPosition(new Vector3f(-450, 200, 30));
        this.ambientEffect.setBaseRate(180);
        this.ambientEffect.setDuration(60);
        this.ambientEffect.start();
      }

    /**
     * Empty hook here. Level2XState and Level2_5State override it to slow the building store.
     */
    @Override
    protected void setupExtras()
      {

      }

    @Override
    protected void prepareBoard()
      {
        // The Showcase model's HouseView gets the game twice, as a constructor argument and
        // through setModel. Its worker limit comes from the subclass's getMaxCards. Unlike the
        // other three building views, it is not registered with inputController.
        this.cardDeck = new Showcase();
        this.tileView = new HouseView(this.cardDeck, this.game);
        this.tileView.addListener2(this.scene);
        this.tileView.setModel(this.game);
        this.tileView.setWorkerLimit(this.getMaxCards());
        this.tileView.clearSelection();
        this.game.addBuilding(this.cardDeck);
        this.buildingViews.add(this.tileView);
        // Each building view is registered twice with stateManager, as a watched panel and as a
        // focus listener. The casts select the parameter types these methods take.
        this.stateManager.watchPanel((BuildingDisplay) this.tileView);
        this.stateManager.addListener((FocusListener) this.tileView);

        // The offset is two ints while the position is a Vector3f. Both are set on the model, not
        // the view.
        this.cardDeck.setOffset(-259, 146);
        this.cardDeck.setPosition(new Vector3f(30, -30, 0));
        this.gui.add(this.tileView.getView());

        // The Blacksmith and SmithyView follow the same pattern. They also get an anchor, and the
        // view is registered with inputController.
        this.tileStore = new Blacksmith();
        this.actionMenu = new SmithyView(this.tileStore);
        this.actionMenu.setModel(this.game);
        this.game.addBuilding(this.tileStore);
        this.buildingViews.add(this.actionMenu);
        this.stateManager.watchPanel((BuildingDisplay) this.actionMenu);
        this.stateManager.addListener((FocusListener) this.actionMenu);

        this.tileStore.setOffset(-309, 32);
        this.tileStore.setAnchor(new Vector3f(40, -100, 0));
        this.tileStore.setPosition(new Vector3f(30, -50, 0));
        this.gui.add(this.actionMenu.getView());

        this.inputController.register(actionMenu);

        // Level2_1State hides this foundry view and removes its model from the game until the
        // goldsmith building is built.
        this.resourceCounter = new Foundry();
        this.resourceView = new FoundryView(this.resourceCounter);
        this.resourceView.setModel(this.game);
        this.game.addBuilding(this.resourceCounter);
        this.buildingViews.add(this.resourceView);
        this.stateManager.watchPanel((BuildingDisplay) this.resourceView);
        this.stateManager.addListener((FocusListener) this.resourceView);

        this.resourceCounter.setOffset(286, 33);
        this.resourceCounter.setAnchor(new Vector3f(-60, -80, 0));
        this.resourceCounter.setPosition(new Vector3f(-20, -50, 0));
        this.gui.add(this.resourceView.getView());
        this.inputController.register(this.resourceView);

        // Level2_1State likewise hides this jeweller view and removes its model until the gemsmith
        // building is built.
        this.scoreModel = new Jeweller();
        this.scoreView = new JewelleryView(this.scoreModel);
        this.scoreView.setModel(this.game);
        this.game.addBuilding(this.scoreModel);
        this.buildingViews.add(this.scoreView);
        this.stateManager.watchPanel((BuildingDisplay) this.scoreView);
        this.stateManager.addListener((FocusListener) this.scoreView);

        this.scoreModel.setOffset(204, 176);
        this.scoreModel.setAnchor(new Vector3f(-60, -110, 0));
        this.scoreModel.setPosition(new Vector3f(-40, -50, 0));
        this.gui.add(this.scoreView.getView());
        this.inputController.register(this.scoreView);

        // Each slot is a StoreUnit with a 2D position, wrapped in a StoreView that goes to
        // storePlaces, gui and inputController. Creation order, slot 1 to 6, is the order
        // getStoreUnits returns.
        this.slot1Model = new StoreUnit();
        this.slot1View = new StoreView(this.slot1Model);
        this.slot1Model.setPosition(-135, 133);
        this.storePlaces.add(this.slot1View);
        this.gui.add(this.slot1View.getView());
        this.inputController.register(this.slot1View);

        this.slot2Model = new StoreUnit();
        this.slot2View = new StoreView(this.slot2Model);
        this.slot2Model.setPosition(-83, 108);
        this.storePlaces.add(this.slot2View);
        this.gui.add(this.slot2View.getView());
        this.inputController.register(this.slot2View);

        this.slot3Model = new StoreUnit();
        this.slot3View = new StoreView(this.slot3Model);
        this.slot3Model.setPosition(24, 125);
        this.storePlaces.add(this.slot3View);
        this.gui.add(this.slot3View.getView());
        this.inputController.register(this.slot3View);

        this.slot4Model = new StoreUnit();
        this.slot4View = new StoreView(this.slot4Model);
        this.slot4Model.setPosition(78, 104);
        this.storePlaces.add(this.slot4View);
        this.gui.add(this.slot4View.getView());
        this.inputController.register(this.slot4View);

        this.slot5Model = new StoreUnit();
        this.slot5View = new StoreView(this.slot5Model);
        // Slots 5 and 6 share y = -112 and sit 68 apart on x (292 and 360).
        this.slot5Model.setPosition(292, -112);
        this.storePlaces.add(this.slot5View);
        this.gui.add(this.slot5View.getView());
        this.inputController.register(this.slot5View);

        this.slot6Model = new StoreUnit();
        this.slot6View = new StoreView(this.slot6Model);
        this.slot6Model.setPosition(360, -112);
        this.storePlaces.add(this.slot6View);
        this.gui.add(this.slot6View.getView());
        this.inputController.register(this.slot6View);

        // The two sale stations exist only as locals here. They stay reachable through salePlaces,
        // gui and inputController. The game clock is added as a listener of each station.
        Station saleBuilding1 = new Station();
        SalePlaceView saleBuildingView1 = new SalePlaceView(saleBuilding1);
        // setLocation takes two ints and sets where the station sits, while setPosition gets a
        // separate Vector3f, the same (40, -40, 0) for both stations.
        saleBuilding1.setLocation(-166, -86);
        this.salePlaces.add(saleBuildingView1);
        saleBuilding1.setPosition(new Vector3f(40, -40, 0));
        saleBuilding1.addListener(this.game.getClock());
        this.gui.add(saleBuildingView1.getView());
        this.inputController.register(saleBuildingView1);

        Station saleBuilding2 = new Station();
        SalePlaceView saleBuildingView2 = new SalePlaceView(saleBuilding2);
        saleBuilding2.setLocation(-91, -77);
        this.salePlaces.add(saleBuildingView2);
        saleBuilding2.setPosition(new Vector3f(40, -40, 0));
        saleBuilding2.addListener(this.game.getClock());
        this.gui.add(saleBuildingView2.getView());
        this.inputController.register(saleBuildingView2);

      }

    @Override
    protected final void prepareCards()
      {
        // Each building gets its own path from a fresh randomJitter() result on cardDeck. The path
        // to scoreModel has two waypoints, the others one.
        this.cardDeck.randomJitter().setPath(this.tileStore, new Vector3f(-200, 0, -1));
        this.cardDeck.randomJitter().setPath(this.resourceCounter, new Vector3f(0, 50, 0));
        this.cardDeck.randomJitter().setPath(this.scoreModel, new Vector3f(-30, 60, 0), new Vector3f(120, 100, 0));
        this.inventory.setPath(new Vector3f[]{
          new Vector3f(-150, -250, 1),
          new Vector3f(-125, -150, 1)
        });

        // Workers walk along y = -146 from x = -600 to 95, then exit from 95 to 600. The exit
        // starts exactly where the entry ends.
        this.workerCounter.setPathPoints(new Vector3f[]{
          new Vector3f(-600, -146, 1),
          new Vector3f(95, -146, 1)
        });

        this.workerCounter.setExitPoints(new Vector3f(95, -146, 1), new Vector3f(600, -146, 1));

        // The building store enters along y = -100 from x = -500 to -350.
        this.buildingStore.getCurveMover().setEnterPath(new Vector3f[]{
          new Vector3f(-500, -100, 1),
          new Vector3f(-350, -100, 1)
        });

      }

    @Override
    protected void requestRefresh()
      {
        // The base refresh runs first, then the building store is scheduled to arrive.
        // Level2_1State calls this through super and then removes two buildings.
        super.requestRefresh();
        this.buildingStore.scheduleArrival();
      }

    @Override
    protected final StoreUnit[] getStoreUnits()
      {
        // A new array is built on every call, in slot order 1 to 6. Its entries are null before
        // prepareBoard has run.
        return new StoreUnit[]{
          this.slot1Model,
          this.slot2Model,
          this.slot3Model,
          this.slot4Model,
          this.slot5Model,
          this.slot6Model,
        };
      }

    @Override
    protected final int getMinPossession()
      {
        // Every chapter 2 level uses a possession range of 2 to 4, since both getters are final.
        return 2;
      }

    @Override
    protected final int getMaxPossession()
      {
        return 4;
      }

    @Override
    protected final void updateModels(float tpf)
      {
        // The base model update runs first, then both effects advance by the same tpf.
        super.updateModels(tpf);
        this.particles.update(tpf);
        this.ambientEffect.update(tpf);
      }

  }
