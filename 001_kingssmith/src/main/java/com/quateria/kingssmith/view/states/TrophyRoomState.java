/*
 * Trophy room screen whose background steps up with the player's last level and which holds four
 * trophy particle emitters. setupScene runs during construction; it adds the exit button and
 * creates the emitters, all inactive, under their own node. requestRefresh chooses the background
 * tier, the pulse methods restart single emitters, and update advances all four each frame.
 */
package com.quateria.kingssmith.view.states;

import com.jme.math.Vector3f;
import com.jme.scene.Node;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.player.PlayerManager;

import she.jME.simpleGUI.widgets.Button;
import she.utils.scriptEvents.plugins.particlePlugins.attachment.ParticleEmitter;

public final class TrophyRoomState extends BackgroundState {

    private Button exitButton;
    boolean particleStartFlag = false;
    boolean particleStopFlag = false;

    private Node particleNode;

    /**
     * One emitter per trophy piece, each drawing from its own named pool in ParticleManager.
     */
    private ParticleEmitter swordEffect;
    private ParticleEmitter helmetEffect;
    private ParticleEmitter leggingsEffect;
    private ParticleEmitter armourEffect;

    @Override
    protected String getBackgroundPath() {
        return "/resources/textures/trophy/trophy0.png";
    }

    public TrophyRoomState() {
        super("TrophyRoomState");
    }

    @Override
    protected void setupScene() {
        super.setupScene();
        this.setupCursorEffect();

        this.exitButton = new Button("exitButton");
        this.exitButton.setPosition(-250, -250, 0);
        this.gui.add(this.exitButton);
        this.exitButton.setSize(300, 75);
        this.exitButton.setDefaultTexture("/resources/textures/menu/backbtndef.png");
        this.exitButton.setHoverTexture("/resources/textures/menu/backbtnhov.png");
        this.exitButton.setPressedTexture("/resources/textures/menu/backbtnhov.png");
        // Uses the menu back-button textures, and its clicks go to a PlayClickListener built on
        // this state.
        this.exitButton.addListener(new PlayClickListener(this));

        // Created before the emitters because each one is given this node as its parent.
        this.particleNode = new Node("particleNode");
        this.rootNode.attachChild(this.particleNode);

        this.swordEffect = new ParticleEmitter();
        this.swordEffect.setPool(ParticleManager.getInstance().getPool("trophySword"));
        this.swordEffect.setParentNode(this.particleNode);
        // Offsets relative to the parent node: sword at y -70, leggings -110, armour 50, helmet
        // 160, all at z 1.
        this.swordEffect.setOffset(new Vector3f(15, -70, 1));
        this.swordEffect.setActive(false);

        this.helmetEffect = new ParticleEmitter();
        this.helmetEffect.setPool(ParticleManager.getInstance().getPool("trophyHelmet"));
        this.helmetEffect.setParentNode(this.particleNode);
        this.helmetEffect.setOffset(new Vector3f(5, 160, 1));
        this.helmetEffect.setActive(false);

        this.leggingsEffect = new ParticleEmitter();
        this.leggingsEffect.setPool(ParticleManager.getInstance().getPool("trophyLeggings"));
        this.leggingsEffect.setParentNode(this.particleNode);
        this.leggingsEffect.setOffset(new Vector3f(5, -110, 1));
        this.leggingsEffect.setActive(false);

        this.armourEffect = new ParticleEmitter();
        this.armourEffect.setPool(ParticleManager.getInstance().getPool("trophyArmour"));
        this.armourEffect.setParentNode(this.particleNode);
        this.armourEffect.setOffset(new Vector3f(5, 50, 1));
        this.armourEffect.setActive(false);
    }

    @Override
    protected void requestRefresh() {
        super.requestRefresh();
        // The level is read on every refresh. Thresholds are strict: 27 and up gives trophy4,
        // 22–26 trophy3, 17–21 trophy2, 12–16 trophy1, and 11 or less, including zero or negative,
        // gives trophy0. For example, level 21 fails the test against 21 but passes the test
        // against 16, so it gets trophy2.
        int levelNum = PlayerManager.getInstance().getPlayer().getLastLevel();

        // The trophy room background depends on the player's level
        if (levelNum > 26) {
            this.loadBackground("/resources/textures/trophy/trophy4.png");
        } else if (levelNum > 21) {
            this.loadBackground("/resources/textures/trophy/trophy3.png");
        } else if (levelNum > 16) {
            this.loadBackground("/resources/textures/trophy/trophy2.png");
        } else if (levelNum > 11) {
            this.loadBackground("/resources/textures/trophy/trophy1.png");
        } else {
            this.loadBackground("/resources/textures/trophy/trophy0.png");
        }
    }

    /**
     * Only sets a flag; it does not touch any emitter itself.
     */
    public void startParticles() {
        this.particleStartFlag = true;
    }

    public void stopParticles() {
        this.particleStopFlag = true;
    }

    /**
     * Setting the emitter inactive first means each call goes from off to on, even if the emitter
     * is already active. The other three pulse methods do the same for their own emitter.
     */
    public void pulseSword() {
        this.swordEffect.setActive(false);
        this.swordEffect.setActive(true);
    }

    public void pulseHelmet() {
        this.helmetEffect.setActive(false);
        this.helmetEffect.setActive(true);
    }

    public void pulseLeggings() {
        this.leggingsEffect.setActive(false);
        this.leggingsEffect.setActive(true);
    }

    public void pulseArmour() {
        this.armourEffect.setActive(false);
        this.armourEffect.setActive(true);
    }

    @Override
    public void update(float tpf) {
        super.update(tpf);

        // All four emitters are advanced each frame after the base update, whether they are active
        // or not.
        this.swordEffect.update(tpf);
        this.helmetEffect.update(tpf);
        this.leggingsEffect.update(tpf);
        this.armourEffect.update(tpf);
    }
}
