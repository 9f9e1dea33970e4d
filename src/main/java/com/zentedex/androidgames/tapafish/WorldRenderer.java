package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.gl.Camera2D;
import com.zentedex.androidgames.framework.gl.SpriteBatcher;
import com.zentedex.androidgames.framework.gl.TextureRegion;
import com.zentedex.androidgames.framework.impl.GLGraphics;
import com.zentedex.androidgames.tapafish.pets.PetsConfig;

import javax.microedition.khronos.opengles.GL10;

/*
 * This class is used to drawing all items those are take part in the tapafish
 * game. It draws all kind of levels items.
 */
public class WorldRenderer {
    // Class globals
    GLGraphics glGraphics;
    World world;
    Camera2D cam;
    SpriteBatcher batcher;
    ControlPanel cP;
    Tank tank;

    /*
     * Method: ItemType: Constructor Description: It initialise all the globals
     * and create new camera, get selected tank from TankConfig.
     */
    public WorldRenderer(GLGraphics glGraphics, SpriteBatcher batcher,
            World world) {
        // initialise globals
        this.glGraphics = glGraphics;

        this.world = world;
        // The camera spans 15 by 10 world units. All sizes and positions below are in these units,
        // not pixels.
        this.cam = new Camera2D(glGraphics, Config.gameAttribute.FRUSTUM_WIDTH, Config.gameAttribute.FRUSTUM_HEIGHT);
        this.batcher = batcher;
        cP = new ControlPanel();
        // get Selected Tank - from config file
        tank = TankConfig.finalTanks[TankConfig.currentTankId];
    }

    /*
     * Method: ItemType: render Description: It will draw all items those are in
     * world.
     */
    public void render() {
        // set view port for camera
        cam.setViewportAndMatrices();
        // render background items
        renderBackground();
        renderBackgroundObjects();
        // Draw order sets stacking: background, then bought tank items, then everything else. Each
        // later call paints over earlier ones.
        renderObjects();
    }

    /*
     * Method: ItemType: renderBackground Description: It draw background item
     */
    public void renderBackground() {
        batcher.beginBatch(Assets.backgrounds);
        // Centering the 7.8125-high background at half its height puts its bottom edge at y = 0.
        // It spans the full 15-unit width around the camera x.
        batcher.drawSprite(cam.position.x, 7.8125f / 2, Config.gameAttribute.FRUSTUM_WIDTH, 7.8125f,
                tank.tankTexture);
        // Blending is off for this batch, so the background is drawn without alpha.
        batcher.endBatch();
    }

    /*
     * Method: ItemType: renderBackgroundObjects Description: It draw render all
     * purchased background items of the tank
     */
    public void renderBackgroundObjects() {
        // Items are counted first so that blending and a batch are only set up when at least one
        // bought item exists.
        int purchasedItemCount = 0;

        // check item is purchased or not if purchased then draw those objects.
        for (short n = 0; n < tank.noOfItems; n++) {
            if (tank.tankObj[n].isPurchased) {
                purchasedItemCount++;
            }
        }

        // start drawing if any purchased item is there
        if (purchasedItemCount > 0) {
            GL10 gl = glGraphics.getGL();
            // Alpha blending lets transparent parts of item textures show the background behind
            // them.
            gl.glEnable(GL10.GL_BLEND);
            gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

            batcher.beginBatch(Assets.itemsTank);

            // loop for all purchased items
            for (short n = 0; n < tank.noOfItems; n++) {
                if (tank.tankObj[n].isPurchased) {
                    // Item layout is stored in a 480 by 320 pixel space and scaled to the 15 by 10
                    // camera. For example, x = 240 gives 240 * 15 / 480 = 7.5, the horizontal
                    // centre.
                    batcher.drawSprite(tank.tankObj[n].x * Config.gameAttribute.FRUSTUM_WIDTH
                            / 480.0f, tank.tankObj[n].y * Config.gameAttribute.FRUSTUM_HEIGHT
                            / 320.0f, tank.tankObj[n].w * Config.gameAttribute.FRUSTUM_WIDTH
                            / 480.0f, tank.tankObj[n].h * Config.gameAttribute.FRUSTUM_HEIGHT
                            / 320.0f, tank.tankObj[n].objectTexture);
                }
            }

            batcher.endBatch();

            // Blending is turned off again so later batches start from the same state the
            // background used.
            gl.glDisable(GL10.GL_BLEND);
        }
    }

    /*
     * Method: ItemType: renderObjects Description: It renders all items those
     * are under play or get from world or items like fishes, stars, bubbles
     * etc.
     */
    public void renderObjects() {
        GL10 gl = glGraphics.getGL();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // Every call below draws into this one batch against Assets.items, so each texture region
        // used must come from that texture. Calls later in the list appear on top.
        batcher.beginBatch(Assets.items);

        // render bubbles
        renderBubbles();

        // render mini stars
        renderStars();

        // render current pets (oyster, skeleton fish, piranha by default)
        int[] defaultPets = { PetsConfig.OYSTER, PetsConfig.SKELETON_FISH, PetsConfig.PIRANHA };
        // The loop count comes from petsIndex[0].length at every level. At level 0, defaultPets
        // must hold at least that many IDs.
        for (short n = 0; n < Config.gameAttribute.petsIndex[0].length; n++) {
            if (Config.gameAttribute.gameLevel != 0) {
                // Levels start at 1, so level 1 reads row 0 of petsIndex.
                renderPets(Config.gameAttribute.petsIndex[Config.gameAttribute.gameLevel - 1][n]);
            } else {
                renderPets(defaultPets[n]);
            }
        }

        // render Food item
        renderFood();

        // render fishes
        renderFish();

        // render carn Fishes
        renderCarnFish();

        // render aliens
        renderAlien();

        // render good zombie
        renderGoodZombie();

        // render coins
        renderCoin();

        // render top ground object
        renderTopGroundObject();

        // render game alerts
        renderGameAlerts();

        // render top toolbar
        renderTopBar();

        // render control room
        renderControlRoom();

        // render mission indicators
        renderMissionIndicators();

        // render tool tip
        renderToolTip();

        // Ending the batch flushes everything drawn since beginBatch in one go.
        batcher.endBatch();

        gl.glDisable(GL10.GL_BLEND);
    }

    /*
     * Method: ItemType: renderTopBar Description: It render top bar item
     */
    private void renderTopBar() {
        // A height of 2.1875 centered at 8.90625 puts the bar's top edge at exactly 10, the top of
        // the camera view.
        batcher.drawSprite(cam.position.x, 8.90625f, Config.gameAttribute.FRUSTUM_WIDTH, Config.alerts.TOP_BAR_HEIGHT,
                Assets.topControlPanel);
    }

    /*
     * Method: ItemType: renderFish Description: It draws fishes those are there
     * in loop and and set according to their type
     */
    private void renderFish() {
        for (short i = 0; i < world.glumpies.size(); i++) {

            // This frame stays in use for any state other than 0, 2 and 3.
            TextureRegion frame = Assets.glumpyLargeNormal
                    .getKeyFrame(world.glumpies.get(i).stateTime, 0);
            // set image according to state of fish
            switch (world.glumpies.get(i).state) {
                // state normal
                case Config.glumpy.GLUMPY_STATE_NORMAL:
                    // if fish is normal
                    frame = Assets.glumpyLargeNormal.getKeyFrame(
                            world.glumpies.get(i).stateTime, 0);

                    // if fish is taking turn
                    if (world.glumpies.get(i).isTakingTurn != 0) {
                        // A turning fish overrides the normal swim frame. An open mouth, checked
                        // next, overrides the turn.
                        frame = Assets.glumpyTurnNormal;
                    }

                    // open mouth of the fish
                    if (world.glumpies.get(i).isMouthOpen) {
                        frame = Assets.glumpyMouthOpen.getKeyFrame(
                                world.glumpies.get(i).stateTime, 0);
                    }

                    break;

                // state very hungry
                case Config.glumpy.GLUMPY_STATE_VERY_HUNGRY:
                    // if fish is hungry
                    frame = Assets.glumpyLargeHungry.getKeyFrame(
                            world.glumpies.get(i).stateTime, 0);
                    if (world.glumpies.get(i).isTakingTurn != 0) {
                        frame = Assets.glumpyTurnHungry;
                    }

                    // open mouth of the fish
                    if (world.glumpies.get(i).isMouthOpen) {
                        frame = Assets.glumpyHungryMouthOpen.getKeyFrame(
                                world.glumpies.get(i).stateTime, 0);
                    }

                    break;

                // state dead
                case Config.glumpy.GLUMPY_STATE_DEAD:
                    // A dead fish ignores turning and mouth state inside the switch.
                    frame = Assets.glumpyDead;
                    break;
            }

            // set if fish is blasted by laser
            if (world.glumpies.get(i).isBlasted) {
                // The blood spot replaces whatever frame the state chose.
                frame = Assets.bloodSpot;
            }

            // chech fish is taking turn then
            // set image for that
            if (world.glumpies.get(i).isTakingTurn != 0 && world.glumpies.get(i).state == Config.glumpy.GLUMPY_STATE_HUNGRY
                    && !world.glumpies.get(i).isBlasted) {
                // Only state 1 has no turn frame of its own in the switch, and the blood spot
                // stays.
                frame = Assets.glumpyTurnNormal;
            }

            // A negative width is passed for fish moving left, so the sprite is drawn mirrored to
            // face its direction of travel. A velocity of exactly 0 counts as moving right.
            float side = world.glumpies.get(i).velocity.x < 0 ? -1 : 1;

            batcher.drawSprite(world.glumpies.get(i).position.x,
                    world.glumpies.get(i).position.y, side
                            * world.glumpies.get(i).bounds.width,
                    world.glumpies.get(i).bounds.height, frame);
        }
    }

    /*
     * Method: ItemType: renderCarnFish Description: It draws carn fishes those
     * are there in loop and and set according to their type
     */
    private void renderCarnFish() {
        for (short i = 0; i < world.carnFishes.size(); i++) {

            // This frame stays in use for states other than 0, 2 and 3.
            TextureRegion frame = Assets.carnivore.getKeyFrame(
                    world.carnFishes.get(i).stateTime, 0);

            switch (world.carnFishes.get(i).state) {
                // state normal
                case Config.carnivore.CARN_STATE_NORMAL:
                    frame = Assets.carnivore.getKeyFrame(
                            world.carnFishes.get(i).stateTime, 0);

                    if (world.carnFishes.get(i).isMouthOpen) {
                        frame = Assets.carnivoreMouthOpen.getKeyFrame(
                                world.carnFishes.get(i).stateTime, 0);
                    }

                    break;

                // state very hungry
                case Config.carnivore.CARN_STATE_VERY_HUNGRY:
                    frame = Assets.carnivoreHungry.getKeyFrame(
                            world.carnFishes.get(i).stateTime, 0);

                    // open mouth of the fish
                    if (world.carnFishes.get(i).isMouthOpen) {
                        // Hungry carnivores reuse the normal open-mouth animation. There is no
                        // hungry variant here.
                        frame = Assets.carnivoreMouthOpen.getKeyFrame(
                                world.carnFishes.get(i).stateTime, 0);
                    }
                    break;

                // state dead
                case Config.carnivore.CARN_STATE_DEAD:
                    frame = Assets.carnivoreDead;
                    break;
            }

            if (world.carnFishes.get(i).isBlasted) {
                // The blood spot replaces the frame chosen for any state.
                frame = Assets.bloodSpot;
            }

            float side = world.carnFishes.get(i).velocity.x < 0 ? -1 : 1;
            // draw fish
            batcher.drawSprite(world.carnFishes.get(i).position.x,
                    world.carnFishes.get(i).position.y, side
                            * world.carnFishes.get(i).bounds.width,
                    world.carnFishes.get(i).bounds.height, frame);
        }
    }

    /*
     * Method: ItemType: renderFood Description: It draws food items those are
     * there in loop and and set according to their type
     */
    private void renderFood() {
        // loop for number of food items
        for (short i = 0; i < world.food.size(); i++) {

            Food food = world.food.get(i);

            // A foodLevel outside 1 to 3 keeps this level 1 frame instead of being skipped.
            TextureRegion frame = Assets.foodLevel1.getKeyFrame(
                    food.stateTime, 0);
            switch (food.foodLevel) {
                case 1:
                    frame = Assets.foodLevel1.getKeyFrame(food.stateTime, 0);
                    break;
                case 2:
                    frame = Assets.foodLevel2.getKeyFrame(food.stateTime, 0);

                    break;
                case 3:
                    frame = Assets.foodLevel3.getKeyFrame(food.stateTime, 0);
                    break;
            }

            // draw food
            batcher.drawSprite(food.position.x, food.position.y,
                    food.bounds.width, food.bounds.height, frame);
        }
    }

    /*
     * Method: ItemType: renderCoin Description: It draws all coins those are
     * there in loop and and set according to their type
     */
    private void renderCoin() {
        // loop for number of coins
        for (short i = 0; i < world.coins.size(); i++) {
            Coin coin = world.coins.get(i);

            // Only levels 1 to 5 reach drawSprite. Any other level skips the coin through the
            // default branch.
            TextureRegion frame = Assets.silverCoin.getKeyFrame(coin.stateTime, 0);

            // set frame as per the level of coins
            switch (coin.coinLevel) {
                // silver coin
                case Config.coin.COIN_TYPE_SILVER:

                    frame = Assets.silverCoin.getKeyFrame(coin.stateTime, 0);
                    break;

                // gold coin
                case Config.coin.COIN_TYPE_GOLD:

                    frame = Assets.goldCoin.getKeyFrame(coin.stateTime, 0);
                    break;

                // diamond
                case Config.coin.COIN_TYPE_DIAMOND:

                    frame = Assets.diamond.getKeyFrame(coin.stateTime, 0);
                    break;

                // emerald
                case Config.coin.COIN_TYPE_EMERALD:

                    frame = Assets.emerald.getKeyFrame(coin.stateTime, 0);
                    break;

                // ruby
                case Config.coin.COIN_TYPE_RUBY:

                    frame = Assets.ruby.getKeyFrame(coin.stateTime, 0);
                    break;

                // unknown coin level is not drawn
                default:
                    // Inside a switch, continue moves to the next coin and skips the drawSprite
                    // below.
                    continue;
            }

            batcher.drawSprite(coin.position.x, coin.position.y,
                    coin.bounds.width, coin.bounds.height, frame);

        }
    }

    /*
     * Method: ItemType: renderAlien Description: It draws aliens those are
     * there in loop and and set according to their type
     */
    private void renderAlien() {
        // loop for number of aliens
        for (short i = 0; i < world.aliens.size(); i++) {
            Alien alien = world.aliens.get(i);
            // flag starts at 1, so types without their own sign, such as the goblin ball, are
            // never mirrored.
            int flag = 1;

            // An unknown alienType draws nothing, because only the cases call drawSprite.
            TextureRegion frame = Assets.alien
                    .getKeyFrame(world.aliens.get(i).stateTime, 0);
            // set frame as per the type of alien

            switch (alien.alienType) {
                // alien
                case Config.alien.ALIEN_TYPE_NORMAL:
                    // check velocity and set sign for texture
                    flag = (alien.velocity.x < 0) ? -1 : 1;

                    frame = Assets.alien.getKeyFrame(world.aliens.get(i).stateTime, 0);
                    // draw
                    batcher.drawSprite(alien.position.x, alien.position.y, flag
                            * alien.bounds.width, alien.bounds.height, frame);
                    break;

                // goblin
                case Config.alien.ALIEN_TYPE_GOBLIN:
                    // check velocity and set sign for texture
                    flag = (alien.velocity.x < 0) ? 1 : -1;

                    frame = Assets.goblin.getKeyFrame(world.aliens.get(i).stateTime, 0);
                    // draw
                    batcher.drawSprite(alien.position.x, alien.position.y, flag
                            * alien.bounds.width, alien.bounds.height, frame);
                    break;

                // zombie
                case Config.alien.ALIEN_TYPE_ZOMBIE:
                    // check velocity and set sign for texture
                    flag = (alien.velocity.x < 0) ? -1 : 1;

                    frame = Assets.zombie_blue.getKeyFrame(world.aliens.get(i).stateTime, 0);
                    // draw
                    batcher.drawSprite(alien.position.x, alien.position.y, flag
                            * alien.bounds.width, alien.bounds.height, frame);
                    break;

                // goblin ball
                case Config.alien.ALIEN_TYPE_GOBLIN_BALLS:
                    // The goblin ball is drawn at flag = 1 with a fixed texture, not an animation.
                    batcher.drawSprite(alien.position.x, alien.position.y,
                            flag * alien.bounds.width, alien.bounds.height,
                            Assets.goblinBalls);
                    break;
            }

        }

        // check laser hit
        if (world.laser.islaserHit) {

            // draw laser
            TextureRegion frame = Assets.laserEffect.getKeyFrame(world.stateTime, 0);

            // The laser effect is a fixed 1.2 by 1.2 square centered on the last touch point. It
            // is animated by world time, not by any object's own time.
            batcher.drawSprite(world.touchPt.x, world.touchPt.y, 1.2f, 1.2f,
                    frame);
        }
    }

    /*
     * Method: ItemType: renderGoodZombie Description: It draws good zombie item
     * those are there in loop and and set according to their type
     */
    private void renderGoodZombie() {
        // loop for number of good Zombies
        for (short i = 0; i < world.goodZombies.size(); i++) {
            GoodZombie niceMonster = world.goodZombies.get(i);
            // set number of frame for monster

            int flag = (niceMonster.velocity.x < 0) ? -1 : 1;

            // Every good zombie uses the same animation, mirrored by direction.
            TextureRegion frame = Assets.zombie_normal.getKeyFrame(
                    world.goodZombies.get(i).stateTime, 0);
            // draw
            batcher.drawSprite(niceMonster.position.x, niceMonster.position.y,
                    flag * niceMonster.bounds.width, niceMonster.bounds.height,
                    frame);
        }
    }

    /*
     * Method: ItemType: renderPets Description: It draws pets items those are
     * there in loop and and set according to their type
     */
    private void renderPets(int selectedPet) {

        // flag stays 1 for pets that set no sign, such as the oyster and starfish, so they are
        // never mirrored.
        int flag = 1;

        // Each pet's animation time is read from stateTime at index (pet ID - 1). An ID with no
        // case draws nothing.
        switch (selectedPet) {
            // snail
            case PetsConfig.SNAIL:
                // get frame of snail for animation
                TextureRegion frame = Assets.snail.getKeyFrame(
                        world.pets.stateTime[1], 0);

                // animate frame as per the velocity
                flag = (world.pets.snail.velocity.x < 0) ? -1 : 1;

                // draw snail pet
                batcher.drawSprite(world.pets.snail.position.x,
                        world.pets.snail.position.y, flag
                                * world.pets.snail.bounds.width,
                        world.pets.snail.bounds.height, frame);
                break;

            // mermaid
            case PetsConfig.MERMAID:
                // get frame of mermaid for animation
                frame = Assets.mermaid.getKeyFrame(world.pets.stateTime[5], 0);

                // animate frame as per the velocity
                flag = (world.pets.mermaid.velocity.x < 0) ? 1 : -1;

                // draw mermaid pet
                batcher.drawSprite(world.pets.mermaid.position.x,
                        world.pets.mermaid.position.y, flag
                                * world.pets.mermaid.bounds.width,
                        world.pets.mermaid.bounds.height, frame);

                // draw music notes
                for (short i = 0; i < world.pets.notes.size(); i++) {
                    // Note types other than 0, 1 and 2 are not drawn.
                    switch (world.pets.notes.get(i).type) {
                        case 0:
                            batcher.drawSprite(world.pets.notes.get(i).position.x,
                                    world.pets.notes.get(i).position.y, world.pets.notes.get(i).bounds.width,
                                    world.pets.notes.get(i).bounds.height, Assets.mermaidNote1);
                            break;
                        case 1:
                            batcher.drawSprite(world.pets.notes.get(i).position.x,
                                    world.pets.notes.get(i).position.y, world.pets.notes.get(i).bounds.width,
                                    world.pets.notes.get(i).bounds.height, Assets.mermaidNote2);
                            break;
                        case 2:
                            batcher.drawSprite(world.pets.notes.get(i).position.x,
                                    world.pets.notes.get(i).position.y, world.pets.notes.get(i).bounds.width,
                                    world.pets.notes.get(i).bounds.height, Assets.mermaidNote3);
                            break;
                    }
                }
                break;

            // piranha
            case PetsConfig.PIRANHA:
                // get frame of pirhana for animation
                frame = Assets.piranha.getKeyFrame(world.pets.stateTime[2], 0);

                // animate frame as per the velocity
                flag = (world.pets.piranha.velocity.x < 0) ? 1 : -1;

                // draw pirhana pet
                batcher.drawSprite(world.pets.piranha.position.x,
                        world.pets.piranha.position.y, flag
                                * world.pets.piranha.bounds.width,
                        world.pets.piranha.bounds.height, frame);
                break;

            // mumma guppy
            case PetsConfig.MUMMA_GUPPY:
                // get frame of mumma guppy fish for animation
                frame = Assets.mummaGuppy.getKeyFrame(world.pets.stateTime[3], 0);

                // animate frame as per the velocity
                flag = (world.pets.mummaGuppy.velocity.x < 0) ? 1 : -1;

                // draw mumma guppy fish
                batcher.drawSprite(world.pets.mummaGuppy.position.x,
                        world.pets.mummaGuppy.position.y, flag
                                * world.pets.mummaGuppy.bounds.width,
                        world.pets.mummaGuppy.bounds.height, frame);
                break;

            // oyster
            case PetsConfig.OYSTER:

                // The oyster has three looks: closed while no pearl is visible, open while a
                // visible pearl is untaken, and empty after the pearl is taken.
                if (!world.pets.oyster.isPearlVisible()) {
                    // if pearl is not found get close animation frame
                    frame = Assets.oyster_normal.getKeyFrame(
                            world.pets.stateTime[0], 0);

                    batcher.drawSprite(world.pets.oyster.position.x,
                            world.pets.oyster.position.y,
                            world.pets.oyster.bounds.width,
                            world.pets.oyster.bounds.height, frame);

                } else if (!world.pets.oyster.isPearlTaken) {
                    // get frame of oyster type
                    frame = Assets.oyster_open.getKeyFrame(
                            world.pets.stateTime[0], 1);

                    // draw pearl picker
                    batcher.drawSprite(world.pets.oyster.position.x,
                            world.pets.oyster.position.y,
                            world.pets.oyster.bounds.width,
                            world.pets.oyster.bounds.height, frame);

                } else {
                    // set texture frame for empty pearl picker
                    frame = Assets.oyster_empty;

                    // draw pearl picker
                    batcher.drawSprite(world.pets.oyster.position.x,
                            world.pets.oyster.position.y,
                            world.pets.oyster.bounds.width,
                            world.pets.oyster.bounds.height, frame);
                }

                // draw pearl those are downward traveller
                for (int i = 0; i < world.pets.pearl.size(); i++) {
                    // Falling pearls are drawn whatever state the oyster is in.
                    batcher.drawSprite(world.pets.pearl.get(i).position.x,
                            world.pets.pearl.get(i).position.y,
                            world.pets.pearl.get(i).bounds.width,
                            world.pets.pearl.get(i).bounds.height,
                            Assets.pearl);

                }

                break;

            // skeleton fish
            case PetsConfig.SKELETON_FISH:
                // get frame of skeleton fish for animation
                frame = Assets.skeletonFish.getKeyFrame(
                        world.pets.stateTime[4], 0);

                // animate frame as per the velocity
                flag = (world.pets.skeletonFish.velocity.x < 0) ? 1 : -1;

                // draw skeleton fish pet
                batcher.drawSprite(world.pets.skeletonFish.position.x,
                        world.pets.skeletonFish.position.y, flag
                                * world.pets.skeletonFish.bounds.width,
                        world.pets.skeletonFish.bounds.height, frame);

                break;

            // crab
            case PetsConfig.CRAB:
                // get frame of crab pet
                frame = Assets.crab.getKeyFrame(world.pets.stateTime[6], 0);
                // animate frame as per velocity
                flag = (world.pets.crab.velocity.x < 0) ? 1 : -1;

                // draw crabpet
                batcher.drawSprite(world.pets.crab.position.x,
                        world.pets.crab.position.y, flag
                                * world.pets.crab.bounds.width,
                        world.pets.crab.bounds.height, frame);
                break;

            // star fish
            case PetsConfig.STAR_FISH:
                // get frame of starfish pet
                frame = Assets.starFish.getKeyFrame(world.pets.stateTime[8], 0);

                // draw star fish
                batcher.drawSprite(world.pets.starFish.position.x,
                        world.pets.starFish.position.y,
                        world.pets.starFish.bounds.width,
                        world.pets.starFish.bounds.height, frame);

                // The mini stars share the starfish's animation time, so they all show the same
                // frame.
                frame = Assets.stars.getKeyFrame(world.pets.stateTime[8], 0);

                // draw mini stars
                for (short i = 0; i < world.pets.stars.size(); i++) {
                    batcher.drawSprite(world.pets.stars.get(i).position.x,
                            world.pets.stars.get(i).position.y,
                            world.pets.stars.get(i).bounds.width,
                            world.pets.stars.get(i).bounds.height, frame);
                }

                break;

            // angel fish
            case PetsConfig.ANGEL_FISH:
                // get frame of angelfish pet
                frame = Assets.angelFish.getKeyFrame(world.pets.stateTime[7], 0);

                // animate frame as per velocity
                flag = (world.pets.angelFish.velocity.x < 0) ? -1 : 1;

                // draw angelfish
                batcher.drawSprite(world.pets.angelFish.position.x,
                        world.pets.angelFish.position.y, flag
                                * world.pets.angelFish.bounds.width,
                        world.pets.angelFish.bounds.height, frame);
                break;

            // mother piranha
            case PetsConfig.MOTHER_PIRANHA:
                // get frame of mother pirhana pet
                frame = Assets.motherPiranha.getKeyFrame(
                        world.pets.stateTime[9], 0);
                // animate frame as per velocity
                flag = (world.pets.motherPiranha.velocity.x < 0) ? -1 : 1;

                // draw mother piranha
                batcher.drawSprite(world.pets.motherPiranha.position.x,
                        world.pets.motherPiranha.position.y, flag
                                * world.pets.motherPiranha.bounds.width,
                        world.pets.motherPiranha.bounds.height, frame);

                // draw baby piranhas
                // get frame of baby piranha
                frame = Assets.piranha.getKeyFrame(world.pets.stateTime[9], 0);

                for (int i = 0; i < world.pets.babyPiranhas.size(); i++) {
                    // Each baby picks its own facing from its own velocity.
                    flag = (world.pets.babyPiranhas.get(i).velocity.x < 0) ? 1 : -1;

                    // draw babyPiranhas
                    batcher.drawSprite(world.pets.babyPiranhas.get(i).position.x,
                            world.pets.babyPiranhas.get(i).position.y, flag
                                    * world.pets.babyPiranhas.get(i).bounds.width,
                            world.pets.babyPiranhas.get(i).bounds.height, frame);
                }

                break;
        }
    }

    /*
     * Method: ItemType: renderControlRoom Description: It draws controlroom
     * items those are there in world
     */
    private void renderControlRoom() {
        // get frame of border light
        TextureRegion fgFrame = Assets.buttonFg;

        // The shop opens in stages. Any nonzero value shows the first slot, above 1 adds slots 1
        // to 3, and above 3 adds the laser slot.
        if (World.isFishShopOpen != 0) {
            if (world.levelDetail.isshopItemEnable[0]) {
                // get chunk of glumpy fish
                TextureRegion frame = Assets.glumpyLargeNormal.getKeyFrame(0.2f, 0);

                // set price for glumpy fish
                Assets.font
                        .drawText(batcher, "$100",
                                ControlPanel.item_positions.get(0).x - 0.4f,
                                ControlPanel.item_positions.get(0).y - 0.9f, 0.2f);
                // draw glumpy fish item in control room
                batcher.drawSprite(ControlPanel.item_positions.get(0).x,
                        ControlPanel.item_positions.get(0).y, 0.8f, 0.656f,
                        frame);
            }
        }

        if (World.isFishShopOpen > 1) {
            // Slots 1 to 3 are shown only when all three are enabled together.
            if (world.levelDetail.isshopItemEnable[1]
                    && world.levelDetail.isshopItemEnable[2]
                    && world.levelDetail.isshopItemEnable[3]) {
                // get texture for food quality frame
                TextureRegion frame = Assets.foodLevel2.getKeyFrame(0.2f, 0);

                // draw food quality item
                switch (Upgrades.foodLevel) {
                    case 1:
                        // The icon shows the next quality up: current level 1 shows the level 2
                        // food, and level 2 shows level 3.
                        frame = Assets.foodLevel2.getKeyFrame(0.2f, 0);
                        batcher.drawSprite(ControlPanel.item_positions
                                .get(1).x,
                                ControlPanel.item_positions
                                .get(1).y, 0.4f,
                                0.35f, frame);
                        break;

                    case 2:
                        frame = Assets.foodLevel3.getKeyFrame(0.2f, 0);
                        batcher.drawSprite(ControlPanel.item_positions
                                .get(1).x,
                                ControlPanel.item_positions
                                .get(1).y, 0.4f,
                                0.35f, frame);
                        break;

                    case 3:
                        // Level 3 shows MAX in place of an icon. Other levels leave slot 1 without
                        // an icon.
                        Assets.font
                                .drawText(
                                        batcher,
                                        "MAX",
                                        ControlPanel.item_positions
                                                .get(1).x - 0.3f,
                                        ControlPanel.item_positions
                                                .get(1).y,
                                        0.3f);
                        break;
                }

                // draw food quantity
                if (Upgrades.foodQuantity < Config.upgrades.MAX_FOOD_QUANTITY) {
                    // The label shows the quantity after buying. For example, a current quantity
                    // of 2 shows x3.
                    Assets.font
                            .drawText(batcher,
                                    "x" + (Upgrades.foodQuantity + 1),
                                    ControlPanel.item_positions
                                    .get(2).x - 0.2f,
                                    ControlPanel.item_positions
                                    .get(2).y,
                                    0.4f);
                } else {
                    Assets.font
                            .drawText(
                                    batcher,
                                    "MAX",
                                    ControlPanel.item_positions
                                            .get(2).x - 0.3f,
                                    ControlPanel.item_positions
                                            .get(2).y,
                                    0.3f);
                }

                // get texture for carnivore frame
                frame = Assets.carnivore.getKeyFrame(0.2f, 0);
                // draw carnivore fish item
                batcher.drawSprite(
                        ControlPanel.item_positions
                        .get(3).x,
                        ControlPanel.item_positions
                        .get(3).y, 0.8f,
                        0.7529412f, frame);

                // draw prices of upgrades
                if (Upgrades.foodLevel != Config.upgrades.MAX_FOOD_QUALITY) {
                    Assets.font
                            .drawText(
                                    batcher,
                                    "$" + Config.upgrades.priceforQualityUp,
                                    ControlPanel.item_positions
                                            .get(1).x - 0.4f,
                                    ControlPanel.item_positions
                                            .get(1).y - 0.9f,
                                    0.2f);
                }
                // The price is hidden only when quantity equals the maximum exactly.
                if (Upgrades.foodQuantity != Config.upgrades.MAX_FOOD_QUANTITY) {
                    Assets.font
                            .drawText(
                                    batcher,
                                    "$" + Config.upgrades.priceforQuantityUp,
                                    ControlPanel.item_positions
                                            .get(2).x - 0.4f,
                                    ControlPanel.item_positions
                                            .get(2).y - 0.9f,
                                    0.2f);
                }
                // The carnivore price is always shown while this slot is visible.
                Assets.font.drawText(
                        batcher,
                        "$1000",
                        ControlPanel.item_positions
                        .get(3).x - 0.4f,
                        ControlPanel.item_positions
                        .get(3).y - 0.9f, 0.2f);
            }
        }

        if (World.isFishShopOpen > 3) {
            if (world.levelDetail.isshopItemEnable[4]) {
                // get laser frame
                TextureRegion frame = Assets.laser1;

                // draw laser
                switch (world.laser.laserType) {
                    // Each laser level 1 to 5 shows its own image in slot 4. Level 6 shows MAX.
                    case 1:
                        frame = Assets.laser1;
                        batcher.drawSprite(
                                ControlPanel.item_positions
                                        .get(4).x,
                                ControlPanel.item_positions
                                        .get(4).y, Config.laser.LASER_WIDTH, Config.laser.LASER_HEIGHT,
                                frame);
                        break;

                    case 2:
                        frame = Assets.laser2;
                        batcher.drawSprite(
                                ControlPanel.item_positions
                                        .get(4).x,
                                ControlPanel.item_positions
                                        .get(4).y, Config.laser.LASER_WIDTH, Config.laser.LASER_HEIGHT,
                                frame);
                        break;

                    case 3:
                        frame = Assets.laser3;
                        batcher.drawSprite(
                                ControlPanel.item_positions
                                        .get(4).x,
                                ControlPanel.item_positions
                                        .get(4).y, Config.laser.LASER_WIDTH, Config.laser.LASER_HEIGHT,
                                frame);
                        break;

                    case 4:
                        frame = Assets.laser4;
                        batcher.drawSprite(
                                ControlPanel.item_positions
                                        .get(4).x,
                                ControlPanel.item_positions
                                        .get(4).y, Config.laser.LASER_WIDTH, Config.laser.LASER_HEIGHT,
                                frame);
                        break;

                    case 5:
                        frame = Assets.laser5;
                        batcher.drawSprite(
                                ControlPanel.item_positions
                                        .get(4).x,
                                ControlPanel.item_positions
                                        .get(4).y, Config.laser.LASER_WIDTH, Config.laser.LASER_HEIGHT,
                                frame);
                        break;

                    // max laser level
                    case 6:
                        Assets.font
                                .drawText(
                                        batcher,
                                        "MAX",
                                        ControlPanel.item_positions
                                                .get(4).x - 0.3f,
                                        ControlPanel.item_positions
                                                .get(4).y,
                                        0.3f);
                        break;
                }

                // draw laser price
                if (world.laser.laserType != 6) {
                    Assets.font
                            .drawText(
                                    batcher,
                                    "$" + Config.upgrades.priceforLaser,
                                    ControlPanel.item_positions
                                            .get(4).x - 0.4f,
                                    ControlPanel.item_positions
                                            .get(4).y - 0.9f,
                                    0.2f);
                }
            }
        }

        // draw top bar image border
        for (short i = 0; i < ControlPanel.NO_OF_ITEMS; i++) {
            // Slot borders are drawn after the slot contents, so they frame them on top.
            batcher.drawSpriteFixHeight(world.topBar[i].position.x,
                    world.topBar[i].position.y, world.topBar[i].bounds.width,
                    world.topBar[i].bounds.height, fgFrame);
        }

    }

    /*
     * Method: ItemType: renderTopGroundObject Description: It renders top and
     * ground objects those are there in world
     */
    private void renderTopGroundObject() {
        // draw top and ground object as per the texture given
        batcher.drawSprite(1.523f,
                0.41f,
                3.047f, 0.82f,
                Assets.topCover1);
        // Both covers are placed so their bottom edges touch y = 0. The first starts near x = 0
        // (1.523 - 3.047 / 2). The second ends at x = 15 (12.31 + 5.38 / 2).
        batcher.drawSprite(12.309999f,
                1.01f,
                5.38f,
                2.02f, Assets.topCover2);
    }

    /*
     * Method: ItemType: renderBubles Description: It renders bubbles those are
     * there in world
     */
    private void renderBubbles() {
        // draw bubbles
        for (short i = 0; i < world.bubbles.size(); i++) {
            batcher.drawSprite(world.bubbles.get(i).position.x,
                    world.bubbles.get(i).position.y,
                    world.bubbles.get(i).bounds.width,
                    world.bubbles.get(i).bounds.height, Assets.bubble);
        }
    }

    /*
     * Method: ItemType: renderStars Description: It renders mini stars those
     * are there in world
     */
    private void renderStars() {
        // check for star fishes types and draw mini stars
        for (short i = 0; i < world.stars.size(); i++) {
            // Star types other than 1 and 2 are not drawn.
            switch (world.stars.get(i).type) {
                // non fading star
                case PetsConfig.starFish.TYPE_NORMAL_STAR:
                    // get frame for stars
                    TextureRegion frame = Assets.stars.getKeyFrame(
                            world.stars.get(i).stateTime, 0);

                    // draw stars
                    batcher.drawSprite(world.stars.get(i).position.x,
                            world.stars.get(i).position.y,
                            world.stars.get(i).bounds.width,
                            world.stars.get(i).bounds.height, frame);
                    break;

                // fading star
                case PetsConfig.starFish.TYPE_FADING_STAR:
                    // get frame for stars
                    frame = Assets.fadingStars.getKeyFrame(
                            world.stars.get(i).stateTime, 0);

                    // draw stars
                    batcher.drawSprite(world.stars.get(i).position.x,
                            world.stars.get(i).position.y,
                            world.stars.get(i).bounds.width,
                            world.stars.get(i).bounds.height, frame);
                    break;
            }
        }
    }

    /*
     * Method: ItemType: renderGameAlerts Description: It renders game alert
     * items those are there in world
     */
    private void renderGameAlerts() {
        // loop for number of game alerts
        for (short i = 0; i < world.gameAlerts.size(); i++) {
            // if is showAlert is true then draw game alert
            if (world.gameAlerts.get(i).isShowAlert) {
                // Only alerts with isShowAlert set are drawn.
                batcher.drawSprite(world.gameAlerts.get(i).position.x,
                        world.gameAlerts.get(i).position.y,
                        world.gameAlerts.get(i).bounds.width,
                        world.gameAlerts.get(i).bounds.height,
                        Assets.alertWindow);
            }
        }
    }

    /*
     * Method: ItemType: renderToolTip Description: It renders tool Tip item
     * those are there in world
     */
    private void renderToolTip() {
        // loop for no of game alerts
        for (short i = 0; i < world.gameAlerts.size(); i++) {
            // if gameAlerts is active and tool tip is there in alert
            if (world.gameAlerts.get(i).isShowAlert
                    && world.gameAlerts.get(i).isToolTip()) {
                // check for tool tip type
                switch (world.gameAlerts.get(i).getToolTipType()) {

                    // Tool tips are drawn in a separate pass after the top bar and control room,
                    // so they sit above all of it. Types other than 1 and 2 draw nothing.
                    case Config.alerts.TOOLTIP_TYPE_HORIZONTAL:

                        // draw horizontal tool tip
                        batcher.drawSprite(
                                world.gameAlerts.get(i).toolTipPosition.x,
                                world.gameAlerts.get(i).toolTipPosition.y,
                                world.gameAlerts.get(i).toolTipBounds.width,
                                world.gameAlerts.get(i).toolTipBounds.height,
                                Assets.toolTipHorizontal);
                        break;

                    case Config.alerts.TOOLTIP_TYPE_VERTICAL:

                        // draw vertical tool tip
                        batcher.drawSprite(
                                world.gameAlerts.get(i).toolTipPosition.x,
                                world.gameAlerts.get(i).toolTipPosition.y,
                                world.gameAlerts.get(i).toolTipBounds.width,
                                world.gameAlerts.get(i).toolTipBounds.height,
                                Assets.toolTipVertical);
                        break;
                }
            }
        }
    }

    /*
     * Method: ItemType: renderMissionIndicators Description: It renders mission
     * indicators in the world basically it is an indication for mission
     */
    private void renderMissionIndicators() {
        // Indicators are laid out left to right with centres at 0.439 + i * (0.48 + 0.11). For
        // example, the third one (i = 2) is at 1.619.
        float yPos = 8.35f;
        float xPos = 0.439f;
        float gap = 0.11f;
        float height = 0.43f;
        float width = 0.48f;

        // loop for number of missions
        for (short i = 0; i < world.levelDetail.NoOfMissions; i++) {
            // check mission is complete or not
            if (world.missionIndex[i]) {
                // if mission is target complete then show the complete
                // indicator
                batcher.drawSpriteFixWidth(xPos + i * (width + gap), yPos,
                        width, height, Assets.missionCompleteIndicator[i]);

            } else {// if mission is not complete show the simple indicator
                // Each mission index uses its own image, so both indicator arrays need at least
                // NoOfMissions entries.
                batcher.drawSpriteFixWidth(xPos + i * (width + gap), yPos,
                        width, height, Assets.missionIndicator[i]);
            }
        }
    }
}
