/*
 * Main menu screen built on a background image: a column of menu buttons, a welcome label, a dock
 * of saved-player entries and a delete-confirmation sign. The constructor hooks player loading
 * into PlayerManager and starts a PlayerSelector, while setupScene builds the widgets. The map,
 * options and credits buttons start hidden. The static factories build the dock entries, and
 * deletePlayer removes the current save and asks the selector to load the first saved player.
 * update drives the camera animator each frame and needs setupScene to have run, since the
 * animator is created there.
 */
package com.quateria.kingssmith.view.states;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.Game;
import com.quateria.kingssmith.player.PlayerData;
import com.quateria.kingssmith.player.PlayerManager;
import com.quateria.kingssmith.player.PlayerSaveFile;
import com.quateria.kingssmith.player.PlayerSelector;
import com.quateria.kingssmith.utils.dock.DockContainer;
import com.quateria.kingssmith.utils.dock.DockContainerBuilder;
import com.quateria.kingssmith.utils.dockingContainer.DOCKING_STYLE;
import com.quateria.kingssmith.view.FinalFont;
import com.quateria.kingssmith.view.states.utils.squirrel.SquirrelController;
import com.quateria.kingssmith.view.states.utils.deleteplayer.DeletePlayerSign;
import she.jME.simpleGUI.effects.GrowEffect;
import she.jME.simpleGUI.widgets.Button;
import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.TextLabel;
import she.jME.simpleGUI.widgets.GuiElement;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class MainMenuState extends BackgroundState {

	/**
	 * Package-visible like optionButton and creditsButton, so the three play-related buttons can
	 * be shown or hidden from outside setupScene; deletePlayer hides all three.
	 */
	Button mapButton;
	private Button exitButton;
	private SquirrelController cameraAnimator;
	Button optionButton;
	private Container playerContainer;
	Button creditsButton;
	/**
	 * Started in the constructor, before setupScene runs, so players can begin loading before the
	 * widgets exist.
	 */
	PlayerSelector playerList;
	TextLabel playerNameLabel;
	DeletePlayerSign scene;
	private Button choosePlayerButton;
	DockContainer playerDockingContainer;

	public MainMenuState() {
		super("MainMenuState");
		// Add our listener
		PlayerManager.getInstance().addPlayerListener(
		new PlayerLoadedListener(this));
		this.playerList = new PlayerSelector(this.gui);
		this.playerList.addListener(new PlayerListener(this));
		this.playerList.start();
	}

	@Override
	protected final void setupScene() {
		super.setupScene();

		this.setupCursorEffect();

		// Map button
		this.mapButton = new Button("MapButton");
        gui.add(this.mapButton);
        // Hidden until a player is available; deletePlayer hides it again together with the
        // options and credits buttons.
        this.mapButton.setVisible(false);
        this.mapButton.setSize(300, 75);
        // Buttons sit in one column at x 0 and are each 75 high: play at y 67, options at -23,
        // credits at -117 and exit at -208, which leaves gaps of about 90 to 94 between their
        // centres.
        this.mapButton.setPosition(0, 67, 0);
        this.mapButton.setDefaultTexture("/resources/textures/menu/playBtndef.png");
        this.mapButton.setHoverTexture("/resources/textures/menu/playbtnhov.png");
        this.mapButton.setPressedTexture("/resources/textures/menu/playbtnhov.png");
		
        // Attach click listener
        this.mapButton.addListener(new MapButtonClickListener(this));
            
	    // Credits button
        this.creditsButton = new Button("CreditsButton");
        gui.add(this.creditsButton);
        this.creditsButton.setVisible(false);
        this.creditsButton.setSize(300, 75);
        this.creditsButton.setPosition(0, -117, 0);
        this.creditsButton.setDefaultTexture("/resources/textures/menu/buttoncreditsdef.png");
        this.creditsButton.setHoverTexture("/resources/textures/menu/buttoncreditshov.png");
        this.creditsButton.setPressedTexture("/resources/textures/menu/buttoncreditshov.png");

	    // Attach click listener
        this.creditsButton.addListener(new MenuClickListener(this));
        
        // Option button
        this.optionButton = new Button("OptionButton");
        gui.add(this.optionButton);
        this.optionButton.setVisible(false);
        this.optionButton.setSize(300, 75);
        this.optionButton.setPosition(0, -23, 0);
        this.optionButton.setDefaultTexture("/resources/textures/menu/optionsbtndef.png");
        this.optionButton.setHoverTexture("/resources/textures/menu/optionsbtnhov.png");
        this.optionButton.setPressedTexture("/resources/textures/menu/optionsbtnhov.png");

	    // Attach click listener
        this.optionButton.addListener(new ExitClickHandler2(this));	    

		// Exit button
        this.exitButton = new Button("ExitButton");
        // Unlike the three buttons above, exit is never hidden here, so the menu can always be
        // left.
        gui.add(this.exitButton);
        this.exitButton.setSize(300, 75);
        this.exitButton.setPosition(0, -208, 0);
        this.exitButton.setDefaultTexture("/resources/textures/menu/exitbtndef.png");
        this.exitButton.setHoverTexture("/resources/textures/menu/exitbtnhov.png");
        this.exitButton.setPressedTexture("/resources/textures/menu/exitbtnhov.png");

	    // Attach click listener
        this.exitButton.addListener(new ExitClickHandler(this));	        

        // Effects
        this.rootNode.updateRenderState();
		this.rootNode.updateGeometricState(0, true);

        // Player
		playerContainer = new Container("PlayerContainer");
		playerContainer.setPosition(0,  118f,  0);
		gui.add(playerContainer);
		this.playerNameLabel = new TextLabel("playerNameLabel");
		this.playerNameLabel.setPosition(0,  15f,  0);
		this.playerContainer.addChild(playerNameLabel, 0.0f);
		this.playerNameLabel.setHeight(30);
		this.playerNameLabel.setWidth(30);
		this.playerNameLabel.setFontSize(15.0f);
		this.playerNameLabel.setFont(this.overlay);
		// Placeholder text until requestRefresh finds a current player and replaces it with that
		// player's name.
		this.playerNameLabel.setText("Welcome !");
		
		
		// Setup the scene
		this.scene = new DeletePlayerSign();
		this.gui.add(this.scene.getPanel());
		// Placed at z 10, above the z 0 used by the menu widgets, and hidden until
		// DeletePlayerHandler or other code shows it.
		this.scene.getPanel().setPosition(0f, 0f, 10f);
		this.scene.hide();
		this.scene.addListener(new DeletePlayerHandler(this));
		
		// Choose player button
		choosePlayerButton = new Button("choosePlayerButton");
		gui.add(choosePlayerButton);
		choosePlayerButton.setPosition(-295f,  -261f, 0.0f);
		choosePlayerButton.setSize(180.0f, 44.4f);
		choosePlayerButton.setDefaultTexture("/resources/textures/menu/buttonmenuchooseplayerdefault.png");
        choosePlayerButton.setHoverTexture("/resources/textures/menu/buttonmenuchooseplayerhover.png");
        choosePlayerButton.setPressedTexture("/resources/textures/menu/buttonmenuchooseplayerhover.png");
		choosePlayerButton.addListener(new RefreshListClickListener(this));
		choosePlayerButton.setVisible(true);
		
		// Saves container
		playerDockingContainer = DockContainerBuilder.create(
	      "LoadedPlayers-dockingcontainer").setSpacing(35f).setOffset(150f).setDockingStyle(
	      DOCKING_STYLE.TAIL).setPosition(-295f,  -220f).build();
		gui.add(playerDockingContainer);

		this.gui.addUpdateAction(new HideOverlayAction(this));
		
		// Set up the animator
	    cameraAnimator = new SquirrelController(null);
	    cameraAnimator.setOrigin(new Vector3f(-500f, -250f, 10f));
	    cameraAnimator.setTargetPosition(new Vector3f(360f, -100f, 10f));
	    cameraAnimator.attachTo(this.gui);
	    cameraAnimator.setSpeedLimit(10);
	}

	@Override
	protected final String getBackgroundPath() {
		return "/resources/textures/menu/MainScreen.png";
	}
	
	/* (non-Javadoc)
	 * @see com.quateria.kingssmith.view.states.BackgroundState#requestRefresh()
	 */
	@Override
	protected final void requestRefresh() {
		// The label changes only when a player is set; if there is none, the previous text stays,
		// for example "Welcome !" on first display.
		super.requestRefresh();
		PlayerData player = PlayerManager.getInstance().getPlayer();
		if (player != null) {
		    this.playerNameLabel.setText("Welcome, " + player.getName() + " !");
		}
		
	}

	@Override
	protected final void cleanupGui() {
		super.cleanupGui();
	}
	
	@Override
	public final void update(final float tpf) {
		super.update(tpf);
		// Relies on setupScene having created cameraAnimator; calling update before that throws a
		// NullPointerException.
		this.cameraAnimator.update(tpf);
	}

	/**
	 * Creates the dock entry for an existing player.
	 */
	static GuiElement createPlayerEntry(MainMenuState menu, DockContainer dock, PlayerData player) {
		Container entry = new Container("player name container");
		entry.addListener(new GrowEffect(entry));
		entry.addListener(new PlayerEntryClickListener(menu, dock, player));
		TextLabel label = new TextLabel("label for player: " + player.getName());
		entry.addChild(label, 1.0f);
		label.setHeight(30);
		label.setWidth(30);
		label.setFontSize(15.0f);
		label.setFont(menu.overlay);
		label.setText(player.getName());
		label.setPickable(false);
		GuiImage background = new GuiImage("playerBackImage");
		entry.addChild(background, 0.0f);
		background.addTexture("", "/resources/textures/transparentBackground.png");
		// Integer arithmetic before the float conversion; the widths of 60 for "New" and 105 for
		// "Delete" in the factories below follow the same rule of 15 × (length + 1).
		background.setSize(30 * (player.getName().length() + 1) / 2, 30.0f);
		return entry;
	}

	/**
	 * Creates the dock entry that creates a new player.
	 */
	static GuiElement createNewPlayerEntry(MainMenuState menu, DockContainer dock) {
		Container entry = new Container("player name container");
		entry.addListener(new GrowEffect(entry));
		entry.addListener(new ResetClickHandler(menu, dock));
		TextLabel label = new TextLabel("label for NEW player");
		entry.addChild(label, 1.0f);
		label.setHeight(30);
		label.setWidth(30);
		label.setFontSize(15.0f);
		label.setFont(new FinalFont());
		label.setText("New");
		label.setPickable(false);
		GuiImage background = new GuiImage("playerBackImage");
		entry.addChild(background, 0.0f);
		background.addTexture("", "/resources/textures/transparentBackground.png");
		background.setSize(60.0f, 30.0f);
		return entry;
	}

	/**
	 * Creates the dock entry that deletes the current player.
	 */
	static GuiElement createDeletePlayerEntry(MainMenuState menu, DockContainer dock) {
		Container entry = new Container("player name container");
		entry.addListener(new GrowEffect(entry));
		entry.addListener(new DeletePlayerClickListener(menu));
		TextLabel label = new TextLabel("label for DELETE player");
		entry.addChild(label, 1.0f);
		label.setHeight(30);
		label.setWidth(30);
		label.setFontSize(15.0f);
		label.setFont(new FinalFont());
		label.setText("Delete");
		label.setPickable(false);
		GuiImage background = new GuiImage("playerBackImage");
		entry.addChild(background, 0.0f);
		background.addTexture("", "/resources/textures/transparentBackground.png");
		background.setSize(105.0f, 30.0f);
		return entry;
	}

	/**
	 * Deletes the save file of the current player and resets the menu.
	 */
	static void deletePlayer(MainMenuState menu, DockContainer dock) {
		String deletedName = PlayerManager.getInstance().getPlayer().getName();
		new PlayerSaveFile();
		PlayerData player = PlayerManager.getInstance().getPlayer();
		String home = System.getProperty("user.home");
		File file = new File(home + Game.getDataDirectory() + "/saves/" + player.getName() + ".ini");
		if (file.exists()) {
			if (!file.delete()) {
				Logger.getLogger("main").log(Level.WARNING,
						"Player file found, but can not be deleted. Player: " + player.getName());
			}
		} else {
			Logger.getLogger("main").log(Level.WARNING,
					"Player file does not exist - it can not be deleted. Player: " + player.getName());
		}
		// Logs the name read at the start of the method, before any other step ran.
		Logger.getLogger("main").info("Player deleted: " + deletedName);
		// Hides the dock and the play-related buttons before loading the first saved player, which
		// starts the menu again from a state with no player shown.
		dock.setVisible(false);
		menu.mapButton.setVisible(false);
		menu.optionButton.setVisible(false);
		menu.creditsButton.setVisible(false);
		menu.playerList.loadFirstSavedPlayer();
	}
}
