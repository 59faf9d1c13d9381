/*
 * Builds the world-map screen and keeps it in step with the current player's progress.
 * Construction runs setupScene, which places a background, 26 stage buttons, five chapter boss
 * buttons, three menu buttons and an animated start-here marker, reporting progress from 0.1 to
 * 0.5 to the registered ProgressListeners. requestRefresh carries that progress on to 0.9. Along
 * the way it reads the player from PlayerManager to enable reached stages and colour their stars,
 * unlocks each boss whose chapter is all gold, releases the particle pools and registers the key
 * listener, which cleanupGui removes again. update animates the marker each frame, and two debug
 * methods guarded by the enabled flag edit and save the player.
 */
package com.quateria.kingssmith.view.states;

import com.jme.input.KeyInput;
import com.jme.math.Vector3f;
import com.jme.scene.Node;
import com.jme.scene.Spatial;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.shop.buildingBlueprints.BUILDING_BLUEPRINT;
import com.quateria.kingssmith.player.PlayerData;
import com.quateria.kingssmith.player.PlayerManager;
import com.quateria.kingssmith.player.PlayerSaveFile;
import com.quateria.kingssmith.player.LEVEL_STAR;
import com.quateria.kingssmith.utils.loading.ProgressListener;
import com.quateria.kingssmith.utils.loading.ProgressReporter;
import com.quateria.kingssmith.view.states.utils.BackgroundFactory;
import com.quateria.kingssmith.view.states.utils.mapbutton.MapButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import she.jME.sound.SoundManager;
import she.jME.input.CameraInputAdapter;
import she.jME.simpleGUI.widgets.Button;
import she.jME.simpleGUI.widgets.GuiImage;
import she.utils.pool.Pool;
import she.utils.scriptEvents.plugins.spatialTransformers.REPEAT_TYPE;
import she.utils.scriptEvents.plugins.spatialTransformers.SpatialTranslator;

public final class MapState extends BaseGameState implements ProgressReporter {

      private Node backgroundNode;
      private CameraInputAdapter keyListener;
      private Button shopButton;
      private Button backButton;
      private Button trophyButton;

      /**
       * Every MapButton, stages and bosses alike, in creation order (31 entries); updateLevelStars
       * walks it to disable them all before re-enabling by progress.
       */
      private List levelButtons;
      /**
       * Stage fields are named by chapter and position; the trailing level number is the index
       * updateLevelStars maps to each button, counting on across chapters, so chapter 2 starts at
       * level 7.
       */
      private MapButton stage11Button; // level 1
      private MapButton stage12Button; // level 2
      private MapButton stage13Button; // level 3
      private MapButton stage14Button; // level 4
      private MapButton stage15Button; // level 5
      private MapButton stage16Button; // level 6
      /**
       * Boss buttons have no level number; each is enabled only when every level of its chapter
       * holds a gold star, checked through isRangeGold.
       */
      private MapButton chapter1BossButton;

      private MapButton stage21Button; // level 7
      private MapButton stage22Button; // level 8
      private MapButton stage23Button; // level 9
      private MapButton stage24Button; // level 10
      private MapButton stage25Button; // level 11
      private MapButton chapter2BossButton;

      private MapButton stage31Button; // level 12
      private MapButton stage32Button; // level 13
      private MapButton stage33Button; // level 14
      private MapButton stage34Button; // level 15
      private MapButton stage35Button; // level 16
      private MapButton chapter3BossButton;

      private MapButton stage41Button; // level 17
      private MapButton stage42Button; // level 18
      private MapButton stage43Button; // level 19
      private MapButton stage44Button; // level 20
      private MapButton stage45Button; // level 21
      private MapButton chapter4BossButton;

      private MapButton stage51Button; // level 22
      private MapButton stage52Button; // level 23
      private MapButton stage53Button; // level 24
      private MapButton stage54Button; // level 25
      private MapButton stage55Button; // level 26
      private MapButton chapter5BossButton;

      /**
       * Receivers of reportProgress and reportMessage, held in a raw List and cast on each call.
       */
      private List listeners;

      /**
       * Shown only while the player's last level is 1 or below, positioned just left of the first
       * stage button.
       */
      private GuiImage startHereImage;

      /**
       * Moves the start-here marker sideways in a loop; it is configured in setupScene, switched
       * on or off in requestRefresh and advanced in update.
       */
      private SpatialTranslator startHereTransformer;

      /**
       * Turns the debug shortcuts on.
       */
      boolean enabled = false;

      /**
       * The listener is added before setupScene runs, so it receives the progress values and
       * messages emitted while the map is built.
       */
      public MapState(final ProgressListener listener) {
            super("MapState");
            this.listeners = new ArrayList();
            listeners.add(listener);
            setupScene();
      }

      /**
       * With no listener at construction, the setup reports reach nobody; a listener added later
       * through addListener only sees what requestRefresh reports.
       */
      public MapState() {
            super("MapState");
            this.listeners = new ArrayList();
            setupScene();
      }

      /**
       * Builds everything once, at construction; super.setupScene() runs first, before this code
       * attaches to the inherited rootNode and gui.
       */
      @Override
      protected final void setupScene() {
            super.setupScene();

            setupCursorEffect();

            // The background sits in its own node under rootNode, apart from the widgets added
            // through gui.
            backgroundNode = new Node("backgroundNode");
            rootNode.attachChild(backgroundNode);

            // BackgroundFactory turns the given texture path into a single Spatial holding the map
            // picture.
            final Spatial background = BackgroundFactory
                        .createBackground("/resources/textures/map/mapfinal3.png");
            backgroundNode.attachChild(background);

            // Progress goes 0.1 before the buttons, then 0.18, 0.26, 0.34 and 0.42 after chapters
            // 1 to 4 and 0.5 after chapter 5, leaving the upper half of the bar to requestRefresh.
            reportProgress(0.1f);
            reportMessage("studying map...");
            this.levelButtons = new ArrayList();

            // stage 11: ( 1)
            stage11Button = new MapButton("11");
            // Each stage follows the same steps: record it in levelButtons so updateLevelStars can
            // reach it, place its Button at z 10, add that Button to gui, then attach a click
            // callback constructed with this state. A button left out of levelButtons would be
            // skipped by the disable pass at refresh.
            levelButtons.add(stage11Button);
            stage11Button.getButton().setPosition(-227, 55, 10);
            gui.add(stage11Button.getButton());
            // Only stage 11 is enabled here; updateLevelStars later disables every button and
            // re-enables them from the player's progress, so this only sets the state before the
            // first refresh.
            stage11Button.setEnabled(true);
            stage11Button.addListener(new ApplyTransitionCallback(this));

            // stage 12: ( 2)
            stage12Button = new MapButton("12");
            levelButtons.add(stage12Button);
            stage12Button.getButton().setPosition(-180, 42, 10);
            gui.add(stage12Button.getButton());
            stage12Button.addListener(new ShowDialogCallback(this));

            // stage 13: ( 3)
            stage13Button = new MapButton("13");
            levelButtons.add(stage13Button);
            stage13Button.getButton().setPosition(-134, 38, 10);
            gui.add(stage13Button.getButton());
            stage13Button.addListener(new FirstActionHandler(this));
            // Some stages carry a BUILDING_BLUEPRINT, others a MARKET_ITEM given through setItem
            // with a display name, a texture path and two float values; a few calls add a trailing
            // Vector3f, using the longer overload.
            stage13Button.setBlueprint(BUILDING_BLUEPRINT.BLUEPRINT_FOUNDRY);

            // stage 14: ( 4)
            stage14Button = new MapButton("14");
            levelButtons.add(stage14Button);
            stage14Button.getButton().setPosition(-85, 43, 10);
            gui.add(stage14Button.getButton());
            stage14Button.addListener(new ShowMainCallback(this));
            stage14Button.setItem(MARKET_ITEM.SHIELD_1, "Kite shield",
                        "/resources/textures/products/shield1x2.png", 31.5f,
                        43.399998f);

            // stage 15: ( 5)
            stage15Button = new MapButton("15");
            levelButtons.add(stage15Button);
            stage15Button.getButton().setPosition(-48, 70, 10);
            gui.add(stage15Button.getButton());
            stage15Button.addListener(new ShowWaitCallback(this));
            stage15Button.setBlueprint(BUILDING_BLUEPRINT.BLUEPRINT_JEWELERY);

            // stage 16: ( 6)
            stage16Button = new MapButton("16");
            levelButtons.add(stage16Button);
            stage16Button.getButton().setPosition(-32, 117, 10);
            gui.add(stage16Button.getButton());
            stage16Button.addListener(new MapNavigator(this));
            stage16Button.setItem(MARKET_ITEM.ARMOUR_1, "chain mail",
                        "/resources/textures/products/armor2x2.png", 35.0f,
                        46.899998f);

            // stage 1X:
            chapter1BossButton = new MapButton("1X", true);
            // Boss buttons pass true as the second MapButton argument and get a bonus text naming
            // the all-gold requirement that updateLevelStars enforces through isRangeGold(1, 6)
            // for this chapter.
            levelButtons.add(chapter1BossButton);
            chapter1BossButton.getButton().setPosition(-79, 138, 10);
            gui.add(chapter1BossButton.getButton());
            chapter1BossButton.addListener(new LevelEntryAction(this));
            chapter1BossButton.setBonusText("Required - all stars gold in chapter 1");
            // Besides its MapButton listener, this boss registers a second listener directly on
            // the underlying Button; chapter 2's boss does the same, the other three bosses do
            // not.
            chapter1BossButton.getButton().addListener(new ResumeClickListener(this));

            reportProgress(0.18f);

            // stage 21: ( 7)
            stage21Button = new MapButton("21");
            levelButtons.add(stage21Button);
            stage21Button.getButton().setPosition(57, 115, 10);
            gui.add(stage21Button.getButton());
            stage21Button.addListener(new MenuTransitionCallback(this));

            // stage 22: ( 8)
            stage22Button = new MapButton("22");
            levelButtons.add(stage22Button);
            stage22Button.getButton().setPosition(102, 96, 10);
            gui.add(stage22Button.getButton());
            stage22Button.addListener(new ShowRoomCallback(this));

            // stage 23: ( 9)
            stage23Button = new MapButton("23");
            levelButtons.add(stage23Button);
            stage23Button.getButton().setPosition(150, 87, 10);
            gui.add(stage23Button.getButton());
            stage23Button.addListener(new ShowScoreCallback(this));
            stage23Button.setItem(MARKET_ITEM.SHIELD_2, "Tower shield",
                        "/resources/textures/products/shield2x2.png", 21.699999f,
                        49.0f,
                        new Vector3f(-30.0f, 0.0f, 0.0f));

            // stage 24: (10)
            stage24Button = new MapButton("24");
            levelButtons.add(stage24Button);
            stage24Button.getButton().setPosition(200, 76, 10);
            gui.add(stage24Button.getButton());
            stage24Button.addListener(new TownNavigator(this));

            // stage 25: (11)
            stage25Button = new MapButton("25");
            levelButtons.add(stage25Button);
            stage25Button.getButton().setPosition(235, 40, 10);
            gui.add(stage25Button.getButton());
            stage25Button.addListener(new ExitTransitionCallback(this));

            // stage 2X:
            chapter2BossButton = new MapButton("2X", true);
            levelButtons.add(chapter2BossButton);
            chapter2BossButton.getButton().setPosition(266, 72, 10);
            gui.add(chapter2BossButton.getButton());
            chapter2BossButton.addListener(new ShowStoreCallback(this));
            // Bosses 2, 3 and 5 use the setBonusText overload with a Vector3f, while bosses 1 and
            // 4 use the one-argument form.
            chapter2BossButton.setBonusText("Required - all stars gold in chapter 2",
                        new Vector3f(-150, 20, 0));
            chapter2BossButton.getButton().addListener(new ScrollHandler(this));

            reportProgress(0.26f);

            // stage 31: (12)
            stage31Button = new MapButton("31");
            levelButtons.add(stage31Button);
            stage31Button.getButton().setPosition(190, -89, 10);
            gui.add(stage31Button.getButton());
            stage31Button.addListener(new ShowDialogWithLoadingCallback(this));
            stage31Button.setItem(MARKET_ITEM.ARMOUR_2, "scale armour",
                        "/resources/textures/products/armor5x2.png", 43.399998f,
                        46.899998f,
                        new Vector3f(-100.0f, 0.0f, 0.0f));

            // stage 32: (13)
            stage32Button = new MapButton("32");
            levelButtons.add(stage32Button);
            stage32Button.getButton().setPosition(138, -97, 10);
            gui.add(stage32Button.getButton());
            stage32Button.addListener(new ShowEndCallback(this));
            stage32Button.setItem(MARKET_ITEM.SHIELD_3, "Round shield",
                        "/resources/textures/products/shield3x2.png", 46.899998f,
                        46.899998f,
                        new Vector3f(-100.0f, 0.0f, 0.0f));

            // stage 33: (14)
            stage33Button = new MapButton("33");
            levelButtons.add(stage33Button);
            stage33Button.getButton().setPosition(114, -142, 10);
            gui.add(stage33Button.getButton());
            stage33Button.addListener(new SecondActionHandler(this));
            stage33Button.setItem(MARKET_ITEM.ARMOUR_3, "Breast plate",
                        "/resources/textures/products/armor3x2.png", 35.0f,
                        46.899998f,
                        new Vector3f(-100.0f, 0.0f, 0.0f));

            // stage 34: (15)
            stage34Button = new MapButton("34");
            levelButtons.add(stage34Button);
            stage34Button.getButton().setPosition(70, -165, 10);
            gui.add(stage34Button.getButton());
            stage34Button.addListener(new ShowSettingsCallback(this));
            stage34Button.setBlueprint(
                        BUILDING_BLUEPRINT.BLUEPRINT_ENCHANTER,
                        new Vector3f(-30.0f, 0.0f, 0.0f));

            // stage 35: (16)
            stage35Button = new MapButton("35");
            levelButtons.add(stage35Button);
            stage35Button.getButton().setPosition(23, -195, 10);
            gui.add(stage35Button.getButton());
            stage35Button.addListener(new ThirdActionHandler(this));

            // stage 3X
            chapter3BossButton = new MapButton("3X", true);
            levelButtons.add(chapter3BossButton);
            chapter3BossButton.getButton().setPosition(57, -223, 10);
            gui.add(chapter3BossButton.getButton());
            chapter3BossButton.addListener(new ShopNavigator(this));
            chapter3BossButton.setBonusText("Required - all stars gold in chapter 3",
                        new Vector3f(-150, 20, 0));

            reportProgress(0.34f);

            // stage 41: (17)
            stage41Button = new MapButton("41");
            levelButtons.add(stage41Button);
            stage41Button.getButton().setPosition(-83, -198, 10);
            gui.add(stage41Button.getButton());
            stage41Button.addListener(new ShowMenuWithLoadingCallback(this));

            // stage 42: (18)
            stage42Button = new MapButton("42");
            levelButtons.add(stage42Button);
            stage42Button.getButton().setPosition(-101, -157, 10);
            gui.add(stage42Button.getButton());
            stage42Button.addListener(new WardrobeEntryAction(this));
            stage42Button.setItem(MARKET_ITEM.SHIELD_4, "Helmet",
                        "/resources/textures/products/shield5x2.png", 36.399998f,
                        46.899998f);

            // stage 43: (19)
            stage43Button = new MapButton("43");
            levelButtons.add(stage43Button);
            stage43Button.getButton().setPosition(-131, -127, 10);
            gui.add(stage43Button.getButton());
            stage43Button.addListener(new SettingsTransitionCallback(this));
            stage43Button.setItem(MARKET_ITEM.ARMOUR_4, "Full platemail",
                        "/resources/textures/products/armor4x2.png", 35.0f,
                        59.5f);

            // stage 44: (20)
            stage44Button = new MapButton("44");
            levelButtons.add(stage44Button);
            stage44Button.getButton().setPosition(-158, -92, 10);
            gui.add(stage44Button.getButton());
            stage44Button.addListener(new ShowDetailCallback(this));

            // stage 45: (21)
            stage45Button = new MapButton("45");
            levelButtons.add(stage45Button);
            stage45Button.getButton().setPosition(-122, -63, 10);
            gui.add(stage45Button.getButton());
            stage45Button.addListener(new ShowGameCallback(this));

            // stage 4X
            chapter4BossButton = new MapButton("4X", true);
            levelButtons.add(chapter4BossButton);
            chapter4BossButton.getButton().setPosition(-152, -18, 10);
            gui.add(chapter4BossButton.getButton());
            chapter4BossButton.addListener(new ShowBonusCallback(this));
            chapter4BossButton.setBonusText("Required - all stars gold in chapter 4");

            reportProgress(0.42f);

            // stage 51: (22)
            stage51Button = new MapButton("51");
            levelButtons.add(stage51Button);
            stage51Button.getButton().setPosition(-24, -48, 10);
            gui.add(stage51Button.getButton());
            stage51Button.addListener(new BackTransitionCallback(this));

            // stage 52: (23)
            stage52Button = new MapButton("52");
            levelButtons.add(stage52Button);
            stage52Button.getButton().setPosition(20, -53, 10);
            gui.add(stage52Button.getButton());
            stage52Button.addListener(new InventoryNavigator(this));

            // stage 53: (24)
            stage53Button = new MapButton("53");
            levelButtons.add(stage53Button);
            stage53Button.getButton().setPosition(63, -52, 10);
            gui.add(stage53Button.getButton());
            stage53Button.addListener(new CustomizeEntryAction(this));
            stage53Button.setItem(MARKET_ITEM.ARMOUR_5, "Knight plate",
                        "/resources/textures/products/armor1x2.png", 35.0f,
                        46.899998f,
                        new Vector3f(-100.0f, 0.0f, 0.0f));

            // stage 54: (25)
            stage54Button = new MapButton("54");
            levelButtons.add(stage54Button);
            stage54Button.getButton().setPosition(105, -43, 10);
            gui.add(stage54Button.getButton());
            stage54Button.addListener(new ShopEntryAction(this));

            // stage 55: (26)
            stage55Button = new MapButton("55");
            levelButtons.add(stage55Button);
            stage55Button.getButton().setPosition(146, -27, 10);
            gui.add(stage55Button.getButton());
            stage55Button.addListener(new ShowProfileCallback(this));

            // stage 5X
            chapter5BossButton = new MapButton("5X", true);
            levelButtons.add(chapter5BossButton);
            chapter5BossButton.getButton().setPosition(104, 28, 10);
            gui.add(chapter5BossButton.getButton());
            chapter5BossButton.addListener(new ShowLoadingCallback(this));
            chapter5BossButton.setBonusText("Required - all stars gold in chapter 5",
                        new Vector3f(-150, 20, 0));

            // In jME, updateRenderState pushes render states down the scene graph and
            // updateGeometricState(0, true) computes world transforms and bounds, so the map
            // pieces attached so far are ready to draw.
            rootNode.updateRenderState();
            rootNode.updateGeometricState(0.0f, true);

            // 0.5 marks the end of scene building; the empty message clears "studying map..." from
            // the listeners.
            reportProgress(0.5f);
            reportMessage("");

            // Shop button
            shopButton = new Button("shopButton");
            // The shop, trophy and back buttons share a 225 by 55.5 size along the bottom edge:
            // shop above trophy on the left at x -287, back on the right at x 284; each pressed
            // texture reuses the hover image.
            shopButton.setSize(225, 55.5f);
            shopButton.setPosition(-287, -216, 0);
            shopButton.setDefaultTexture("/resources/textures/menu/shopbtndef.png");
            shopButton.setHoverTexture("/resources/textures/menu/shopbtnhov.png");
            shopButton.setPressedTexture("/resources/textures/menu/shopbtnhov.png");
            shopButton.addListener(new StartClickHandler(this));
            gui.add(shopButton);

            trophyButton = new Button("trophyButton");
            trophyButton.setSize(225, 55.5f);
            trophyButton.setPosition(-287, -271, 0);
            trophyButton.setDefaultTexture("/resources/textures/menu/trophybtndef.png");
            trophyButton.setHoverTexture("/resources/textures/menu/trophybtnhov.png");
            trophyButton.setPressedTexture("/resources/textures/menu/trophybtnhov.png");
            trophyButton.addListener(new BackClickHandler(this));
            gui.add(trophyButton);

            backButton = new Button("shopButton");
            backButton.setPosition(284, -271, 0);
            gui.add(backButton);
            backButton.setSize(225, 55.5f);
            backButton.setDefaultTexture("/resources/textures/menu/backbtndef.png");
            backButton.setHoverTexture("/resources/textures/menu/backbtnhov.png");
            backButton.setPressedTexture("/resources/textures/menu/backbtnhov.png");
            backButton.addListener(new ExitClickListener(this));

            // The key listener is only created here; requestRefresh registers it with KeyInput and
            // cleanupGui removes it, so keys reach it only between those two calls.
            keyListener = new KeyToggleHandler(this);

            // The marker is placed at (-315, 51), just left of stage 11 at (-227, 55).
            startHereImage = new GuiImage("StartHereImage");
            startHereImage.setPosition(-315, 51, 10);
            gui.add(startHereImage);
            startHereImage.addTexture("", "/resources/textures/map/starthere.png");
            startHereImage.setSize(100.65f, 23.76f);

            // Three keyframes: at time 0 no offset, at 0.15 an offset of 10 along x, at 0.5 back
            // to no offset; with LOOP the marker slides right and back once per 0.5 time units,
            // driven by the tpf passed in update.
            startHereTransformer = new SpatialTranslator(startHereImage.getNode());
            startHereTransformer.setTranslation(0.0f, new Vector3f());
            startHereTransformer.setTranslation(0.15f, new Vector3f(10f, 0f, 0f));
            startHereTransformer.setTranslation(0.5f, new Vector3f());
            startHereTransformer.setRepeatMode(REPEAT_TYPE.LOOP);
      }

      /**
       * Calls onProgress on each listener in the order they were added; with no listeners it does
       * nothing.
       */
      public final void reportProgress(final float progress) {
            for (Iterator it = listeners.iterator(); it.hasNext();) {
                  final ProgressListener listener = (ProgressListener) it.next();
                  listener.onProgress(progress);
            }
      }

      /**
       * No duplicate check: a listener added twice receives every report twice.
       */
      public final void addListener(final ProgressListener listener) {
            listeners.add(listener);
      }

      /**
       * Same pass as reportProgress, calling onMessage instead.
       */
      public final void reportMessage(final String message) {
            for (Iterator it = listeners.iterator(); it.hasNext();) {
                  final ProgressListener listener = (ProgressListener) it.next();
                  listener.onMessage(message);
            }
      }

      /**
       * Runs each time the map is refreshed: it repeats "studying map..." at 0.55, rebuilds button
       * states from the player's progress, releases particle pools at 0.85, registers the key
       * listener and sets up the start-here marker, ending at 0.9.
       */
      @Override
      protected final void requestRefresh() {
            super.requestRefresh();

            reportMessage("studying map...");
            reportProgress(0.55f);

            // Update level button state:
            updateLevelStars(PlayerManager.getInstance().getPlayer().getLastLevel());

            // Every pool held by ParticleManager gets releaseAll, under the "Cleaning house..."
            // message; the raw iterator's elements are cast to Pool.
            reportMessage("Cleaning house...");
            reportProgress(0.85f);
            Iterator poolIt = ParticleManager.getInstance().getPools().getAll()
                  .iterator();
            while (poolIt.hasNext()) {
                  final Pool pool = (Pool) poolIt.next();
                  pool.releaseAll();
            }

            // Register the key listener:
            KeyInput.get().addListener(keyListener);

            // Show start here image:
            startHereImage.setVisible(PlayerManager.getInstance().getPlayer().getLastLevel() <= 1);
            // Image visibility and translator activity use the same test, lastLevel <= 1, so a
            // player at level 1 (or 0) sees the moving marker, and anyone further on gets it
            // hidden and inactive.
            startHereTransformer.setActive(PlayerManager.getInstance().getPlayer().getLastLevel() <= 1);
            reportProgress(0.9f);
      }

      /**
       * Undoes the key listener registration from requestRefresh after the base class cleanup.
       */
      @Override
      protected final void cleanupGui()
      {
            super.cleanupGui();

            // Remove the key listener:
            KeyInput.get().removeListener(keyListener);

      }

      /**
       * Rebuilds every button from scratch: first all 31 are disabled, then levels 1 to lastLevel
       * enable their stage button through the switch and get a star colour from updateStar. Levels
       * above 26 fall to default and change nothing, and lastLevel 0 or below leaves every stage
       * disabled. Example: lastLevel 8 enables stages 11 to 16, 21 and 22; levels 1 to 7 get
       * colours, while stage 22 stays plain because updateStar colours only levels below
       * lastLevel.
       */
      private void updateLevelStars(int lastLevel) {
            Iterator it = levelButtons.iterator();
            while (it.hasNext())
            {
                  MapButton button = (MapButton) it.next();
                  button.setEnabled(false);
            }

            // The switch maps level numbers to buttons: 1 to 6 are chapter 1, 7 to 11 chapter 2,
            // 12 to 16 chapter 3, 17 to 21 chapter 4 and 22 to 26 chapter 5, the same ranges the
            // boss checks below use.
            for (int i = 1; i <= lastLevel; i++) {
                  switch (i) {
                  case 1:  updateStar(i, stage11Button); break;
                  case 2:  updateStar(i, stage12Button); break;
                  case 3:  updateStar(i, stage13Button); break;
                  case 4:  updateStar(i, stage14Button); break;
                  case 5:  updateStar(i, stage15Button); break;
                  case 6:  updateStar(i, stage16Button); break;
                  case 7:  updateStar(i, stage21Button); break;
                  case 8:  updateStar(i, stage22Button); break;
                  case 9:  updateStar(i, stage23Button); break;
                  case 10: updateStar(i, stage24Button); break;
                  case 11: updateStar(i, stage25Button); break;
                  case 12: updateStar(i, stage31Button); break;
                  case 13: updateStar(i, stage32Button); break;
                  case 14: updateStar(i, stage33Button); break;
                  case 15: updateStar(i, stage34Button); break;
                  case 16: updateStar(i, stage35Button); break;
                  case 17: updateStar(i, stage41Button); break;
                  case 18: updateStar(i, stage42Button); break;
                  case 19: updateStar(i, stage43Button); break;
                  case 20: updateStar(i, stage44Button); break;
                  case 21: updateStar(i, stage45Button); break;
                  case 22: updateStar(i, stage51Button); break;
                  case 23: updateStar(i, stage52Button); break;
                  case 24: updateStar(i, stage53Button); break;
                  case 25: updateStar(i, stage54Button); break;
                  case 26: updateStar(i, stage55Button); break;
                  default: break;
                  }
            }

            // A boss is enabled only when its whole chapter is gold, independent of lastLevel; its
            // own look then comes from the matching getBonusStar value, and a null bonus star
            // leaves the colour untouched. Each chapter below repeats this with its own range and
            // bonus getter.
            if (isRangeGold(1, 6)) {
                  chapter1BossButton.setEnabled(true);
                  if (PlayerManager.getInstance().getPlayer().getBonusStar1() != null) {
                        if (PlayerManager.getInstance().getPlayer()
                                    .getBonusStar1() == LEVEL_STAR.BRONZE) {
                              chapter1BossButton.setBronze();
                        }
                        if (PlayerManager.getInstance().getPlayer()
                                    .getBonusStar1() == LEVEL_STAR.SILVER) {
                              chapter1BossButton.setSilver();
                        }
                        if (PlayerManager.getInstance().getPlayer()
                                    .getBonusStar1() == LEVEL_STAR.GOLD) {
                              chapter1BossButton.setGold();
                        }
                  }
            }

            // Chapter 2 covers levels 7 to 11, matching the stage21 to stage25 cases in the
            // switch.
            if (isRangeGold(7, 11)) {
                  chapter2BossButton.setEnabled(true);
                  if (PlayerManager.getInstance().getPlayer().getBonusStar2() != null) {
                        if (PlayerManager.getInstance().getPlayer()
                                    .getBonusStar2() == LEVEL_STAR.BRONZE) {
                              chapter2BossButton.setBronze();
                        }
                        if (PlayerManager.getInstance().getPlayer()
                                    .getBonusStar2() == LEVEL_STAR.SILVER) {
                              chapter2BossButton.setSilver();
                        }
                        if (PlayerManager.getInstance().getPlayer()
                                    .getBonusStar2() == LEVEL_STAR.GOLD) {
                              chapter2BossButton.setGold();
                        }
                  }
            }

            // Chapter 3 covers levels 12 to 16, matching stage31 to stage35.
            if (isRangeGold(12, 16)) {
                  chapter3BossButton.setEnabled(true);
                  if (PlayerManager.getInstance().getPlayer().getBonusStar3() != null) {
                        if (PlayerManager.getInstance().getPlayer()
                                    .getBonusStar3() == LEVEL_STAR.BRONZE) {
                              chapter3BossButton.setBronze();
                        }
                        if (PlayerManager.getInstance().getPlayer()
                                    .getBonusStar3() == LEVEL_STAR.SILVER) {
                              chapter3BossButton.setSilver();
                        }
                        if (PlayerManager.getInstance().getPlayer()
                                    .getBonusStar3() == LEVEL_STAR.GOLD) {
                              chapter3BossButton.setGold();
                        }
                  }
            }
            // Chapter 4 covers levels 17 to 21, matching stage41 to stage45.
            if (isRangeGold(17, 21)) {
                  chapter4BossButton.setEnabled(true);
                  if (PlayerManager.getInstance().getPlayer().getBonusStar4() != null) {
                        if (PlayerManager.getInstance().getPlayer()
                                    .getBonusStar4() == LEVEL_STAR.BRONZE) {
                              chapter4BossButton.setBronze();
                        }
                        if (PlayerManager.getInstance().getPlayer()
                                    .getBonusStar4() == LEVEL_STAR.SILVER) {
                              chapter4BossButton.setSilver();
                        }
                        if (PlayerManager.getInstance().getPlayer()
                                    .getBonusStar4() == LEVEL_STAR.GOLD) {
                              chapter4BossButton.setGold();
                        }
                  }
            }

            // Chapter 5 covers levels 22 to 26, matching stage51 to stage55.
            if (isRangeGold(22, 26)) {
                  chapter5BossButton.setEnabled(true);
                  if (PlayerManager.getInstance().getPlayer().getBonusStar5() != null) {
                        if (PlayerManager.getInstance().getPlayer()
                                    .getBonusStar5() == LEVEL_STAR.BRONZE) {
                              chapter5BossButton.setBronze();
                        }
                        if (PlayerManager.getInstance().getPlayer()
                                    .getBonusStar5() == LEVEL_STAR.SILVER) {
                              chapter5BossButton.setSilver();
                        }
                        if (PlayerManager.getInstance().getPlayer()
                                    .getBonusStar5() == LEVEL_STAR.GOLD) {
                              chapter5BossButton.setGold();
                        }
                  }
            }
      }

      /**
       * Enables the button, then colours it only when level i lies strictly below the player's
       * last level; for i equal to lastLevel the button is enabled but keeps its current look. A
       * star that is none of BRONZE, SILVER or GOLD, including null, also leaves the look
       * unchanged. The player is fetched from PlayerManager on each check rather than passed in.
       */
      private static void updateStar(int i, MapButton button) {
            button.setEnabled(true);
            if (PlayerManager.getInstance().getPlayer().getLastLevel() > i)
            {
                  if (PlayerManager.getInstance().getPlayer().getStar(i) == LEVEL_STAR.BRONZE)
                        button.setBronze();

                  if (PlayerManager.getInstance().getPlayer().getStar(i) == LEVEL_STAR.SILVER)
                        button.setSilver();

                  if (PlayerManager.getInstance().getPlayer().getStar(i) == LEVEL_STAR.GOLD)
                        button.setGold();
            }

      }

      /**
       * Checks levels from to to inclusive and returns true only if each has a GOLD star; a null
       * star counts as not gold, and the loop does not stop at the first failure. Example:
       * isRangeGold(7, 11) checks five levels, and a single SILVER at level 9 makes it false.
       */
      private static boolean isRangeGold(int from, int to)
      {
            boolean isGold = true;
            PlayerData player = PlayerManager.getInstance().getPlayer();

            for (int i = from; i <= to; i++) {
                  if (player.getStar(i) == null || player.getStar(i) != LEVEL_STAR.GOLD)
                        isGold = false;
            }

            return isGold;
      }

      /**
       * After the base update, advances the start-here translation by the frame's tpf, which is
       * what moves the marker.
       */
      @Override
      public final void update(float tpf) {
            super.update(tpf);

            startHereTransformer.update(tpf);
      }

      /**
       * Debug shortcut: gives the current level a gold star and saves the player.
       */
      void cheatCompleteLevel() {
            // Only when enabled is true: gives the current last level a gold star, calls
            // advanceLevel, saves through a new PlayerSaveFile, then reruns updateLevelStars so
            // the map shows the change without a full refresh. Example: at last level 3, level 3
            // is set to gold first, and the stage 13 button shows gold once the last level exceeds
            // 3.
            if (enabled) {
                  PlayerData player = PlayerManager.getInstance().getPlayer();
                  player.setStar(player.getLastLevel(), LEVEL_STAR.GOLD);
                  player.advanceLevel();
                  new PlayerSaveFile().saveGame(player);
                  updateLevelStars(PlayerManager.getInstance().getPlayer().getLastLevel());
            }
      }

      /**
       * Debug shortcut: adds 10000 money and saves the player.
       */
      void cheatAddMoney() {
            // Only when enabled is true: adds 10000 to the player's points, saves through a new
            // PlayerSaveFile, then plays the "buy" sound. No button state depends on points, so
            // updateLevelStars is not rerun.
            if (enabled) {
                  PlayerData player = PlayerManager.getInstance().getPlayer();
                  player.setPoints(player.getPoints() + 10000);
                  new PlayerSaveFile().saveGame(player);
                  SoundManager.getInstance().play("buy");
            }
      }

}
