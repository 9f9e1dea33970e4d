/*
 * Lets the player browse pets for the current level, buy them with pearls and pick which owned
 * pets to bring, with an overlay of five pearl packages and two alerts on top. Each frame, update
 * turns touches into actions: touch-down only marks buttons pressed, and touch-up acts on page
 * arrows, strips, buy, back or the overlays, depending on isShowingAlert and the shared
 * Config.inAppPurchase.isShowingInAppWindow flag. present draws background, strips, preview,
 * buttons, text, then any dimmed overlay. The strip and package hit rectangles that update tests
 * are the ones built during the latest present call. When a level is set, the selection and
 * purchase arrays are the level's own arrays in Config.gameAttribute and are saved through
 * Settings.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.Game;
import com.zentedex.androidgames.framework.Input;
import com.zentedex.androidgames.framework.gl.Camera2D;
import com.zentedex.androidgames.framework.gl.SpriteBatcher;
import com.zentedex.androidgames.framework.gl.TextureRegion;
import com.zentedex.androidgames.framework.impl.GLScreen;
import com.zentedex.androidgames.framework.inapp3.inAppPackages;
import com.zentedex.androidgames.framework.util.OverlapTester;
import com.zentedex.androidgames.framework.util.Rectangle;
import com.zentedex.androidgames.framework.util.Vector2;
import com.zentedex.androidgames.tapafish.pets.PetsConfig;

import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class PetScreen extends GLScreen{
	
	/**
	 * Fixed 480x320 world; every touch is converted into this space before hit testing, and all
	 * sprite positions below use it.
	 */
	Camera2D guiCam;
	SpriteBatcher batcher;
	Rectangle nextButtonBounds;
	Rectangle previousButtonBounds;
	Button backButton;
	Button buyButton;
	Button okButton;
	Rectangle inAppButton;
	Rectangle crossButtonMissionBounds;
	/**
	 * Five hit rectangles for the package strips, filled only by drawStripInApp while the overlay
	 * is drawn.
	 */
	Rectangle inAppBounds[];
	Vector2 touchPoint;
	/**
	 * 0 means no alert, 1 means every selection slot is full, 2 means too few pearls; tapping OK
	 * on alert 2 opens the pearl overlay.
	 */
	int isShowingAlert;
	/**
	 * Seconds accumulated in update; it picks the frame of the animated large preview.
	 */
	float stateTime;
	
	private final static int WIDTH_OF_STRIP_INAPP = 273;
	private final static int HEIGHT_OF_STRIP_INAPP = 31;
	private final static int MARGIN_BW_STRIP_X_INAPP = 11;
	private final static int MARGIN_BW_STRIP_Y_INAPP = 5;
	private final static int TEXT_X_MARGIN_INAPP = 52;
	private final static int ICON_X_MARGIN_INAPP = 26;
	private final static int POSITION_BACK_BUTTON_X = 23;
	/**
	 * Evaluates to 271, placing the back button centre at 23 + 60 = 83, 271 + 12 = 283.
	 */
	private final static int POSITION_BACK_BUTTON_Y = 15 + 256;
	private final static int MARGIN_FONT_INAPP = 25;
	private final static int ICON_HEIGHT_INAPP = 34;				
	private final static int ICON_WIDTH_INAPP = 39;					
	private final static int HEIGHT_OF_INAPP_HEAD = 28;
	private final static int WIDTH_OF_INAPP_HEAD = 112;
	
	/**
	 * Evaluates to 299 and 15, so the buy button centre is 299 + 60 = 359, 15 + 12 = 27.
	 */
	private final static int POSITION_BUY_BUTTON_X = 359 - 60;
	private final static int POSITION_BUY_BUTTON_Y = 27 - 12;
	private final static int PEARL_COUNT_X = 408;
	private final static int PEARL_COUNT_Y = 281;
	private final static int PEARL_COUNT_COVER_MARGIN = 10;
	private final static int POSITION_X_STRIPBOX_INAPP = 15;
	private final static int POSITION_Y_STRIPBOX_INAPP = 201;
	
	private final static int HEIGHT_OF_INAPP_SCREEN = 237;
	private final static int WIDTH_OF_INAPP_SCREEN = 327;
	private static final int NO_OF_PAGE = 3;
	private static final int MARGIN= 25;
	private static final int NO_OF_PETS_IN_A_PAGE = 4;
	private static final int WIDTH_OF_STRIP = 172;
	private static final int HEIGHT_OF_STRIP = 51;
	private static final int MARGIN_BW_STRIP_X = 25;
	private static final int MARGIN_BW_STRIP_Y = 1;
	private static final int POSITION_X_STRIPBOX = 12;
	private static final int POSITION_Y_STRIPBOX = 248;
	private static final int BUTTON_WIDTH = 47;
	private static final int BUTTON_HEIGHT = 29;
	private static final int POSITION_X_NEXT = 180;
	private static final int POSITION_Y_NEXT = 26;
	private static final int POSITION_X_PREVIOUS = 75;
	private static final int POSITION_Y_PREVIOUS = 26;
	private static final int MARKER_WIDTH = 20;
	private static final int MARKER_HEIGHT = 17;
	private static final int POSITION_X_MAINICON = 364;
	private static final int POSITION_Y_MAINICON = 185;
	private static final int lineX = 355;
	private static final int lineY1 = 110;
	private static final int lineY2 = 90;
	private static final int lineY3 = 70;
	private static final int SOLD_WIDTH = 51;
	private static final int SOLD_HEIGHT = 18;
	private static final int BACK_BUTTON_WIDTH = 120;
	private static final int BACK_BUTTON_HEIGHT = 25;
	private static final int CROSS_BUTTON_MARGIN_RIGHT = 28 + 4;
	private static final int CROSS_BUTTON_WIDTH = 28;
	private static final int CROSS_BUTTON_HEIGHT = 25;
	private static final int CROSS_BUTTON_MARGIN_TOP = 30;
	private static final int OK_MARGIN_Y = 35;
	private static final int WIDTH_OF_BUTTON = 84;
	private static final int HEIGHT_OF_BUTTON = 25;								
	private static final int HEIGHT_OF_ALERT = 110;
	private static final int WIDTH_OF_ALERT = 300;
	
	private static final int COLUMN_MARGIN = 80;
	
	Pets pets;
	World world;
	/**
	 * Rebuilt by presentPage on every draw; index j stands for pet j + 1 + (currentPage - 1) * 4.
	 */
	Rectangle petStrip[] = new Rectangle[NO_OF_PETS_IN_A_PAGE];
	/**
	 * Set to 1 after tapping previous on the first page, to -1 after tapping next on the last
	 * page, and to 0 after a page turn; present reads it to choose which arrows to show.
	 */
	private int pageEdge = 0;
	/**
	 * Selection slots of length maximumPets; 0 marks a free slot.
	 */
	int[] selected;
	/**
	 * IDs of bought pets; 0 marks an empty slot.
	 */
	int[] soldPets;
	/**
	 * 0 means no pet is chosen, which shows the general instructions and hides the buy button.
	 */
	int currentPet;
	/**
	 * One-based page number, kept between 1 and NO_OF_PAGE by the arrow handlers.
	 */
	int currentPage;
	
	public PetScreen(Game game) {
		super(game);
		
		guiCam = new Camera2D(glGraphics, 480, 320);
		batcher = new SpriteBatcher(glGraphics, 100, guiCam);
		// The centres are shifted by half the size with integer division: 180 - 23 = 157 and 26 -
		// 14 = 12 give the corner of the next button.
		nextButtonBounds = new Rectangle(POSITION_X_NEXT - BUTTON_WIDTH / 2,POSITION_Y_NEXT - BUTTON_HEIGHT / 2, BUTTON_WIDTH, BUTTON_HEIGHT);
		previousButtonBounds = new Rectangle(POSITION_X_PREVIOUS - BUTTON_WIDTH / 2,POSITION_Y_PREVIOUS - BUTTON_HEIGHT / 2, BUTTON_WIDTH, BUTTON_HEIGHT);
		// Button receives a centre; present later draws its position as a sprite centre.
		backButton = new Button(POSITION_BACK_BUTTON_X + BACK_BUTTON_WIDTH / 2, POSITION_BACK_BUTTON_Y + BACK_BUTTON_HEIGHT / 2, BACK_BUTTON_WIDTH,BACK_BUTTON_HEIGHT);
		buyButton = new Button(POSITION_BUY_BUTTON_X + BACK_BUTTON_WIDTH / 2, POSITION_BUY_BUTTON_Y + BACK_BUTTON_HEIGHT / 2, BACK_BUTTON_WIDTH,BACK_BUTTON_HEIGHT);
		okButton = new Button(480 / 2, 137 ,WIDTH_OF_BUTTON, HEIGHT_OF_BUTTON);
		inAppButton = new Rectangle(348, 269, BACK_BUTTON_WIDTH, BACK_BUTTON_HEIGHT);
		crossButtonMissionBounds = new Rectangle(373, 246, CROSS_BUTTON_WIDTH, CROSS_BUTTON_HEIGHT);
		inAppBounds = new Rectangle[5];
		// The flag is shared through Config, so it is cleared here so the screen opens without the
		// pearl overlay.
		Config.inAppPurchase.isShowingInAppWindow = false;
		touchPoint = new Vector2();
		isShowingAlert = 0;
		stateTime=0;
		// Zeroed arrays serve level 0; they are never written back or saved.
		selected = new int[Config.gameAttribute.maximumPets];
		soldPets = new int[Config.gameAttribute.NO_OF_PETS];
		// gameLevel is one-based here. Assigning the arrays makes this screen edit the level's
		// stored arrays directly, not copies.
		if(Config.gameAttribute.gameLevel != 0)
		{
		selected = Config.gameAttribute.petsIndex[Config.gameAttribute.gameLevel -1];
		soldPets = Config.gameAttribute.petsInLevel[Config.gameAttribute.gameLevel -1];
		}
		currentPet = 0;
		currentPage = 1;
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are read but not used on this screen.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for(int i=0; i<len; i++){
			Input.TouchEvent event = touchEvents.get(i);
			// Touch-down only shows the pressed state; every action waits for the matching
			// touch-up.
			if(event.type == Input.TouchEvent.TOUCH_DOWN){
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				if (OverlapTester.pointInRectangle(backButton.bounds,touchPoint))
					backButton.buttonTapped();
				
				if (OverlapTester.pointInRectangle(okButton.bounds,touchPoint))
					okButton.buttonTapped();
				if (OverlapTester.pointInRectangle(buyButton.bounds,touchPoint))
					buyButton.buttonTapped();
			}
			
			if(event.type == Input.TouchEvent.TOUCH_UP){
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				// Any touch-up releases all three buttons, wherever it lands.
				backButton.resetButton();
				okButton.resetButton();
				buyButton.resetButton();
				
				// While an alert is shown, only its OK below responds: the strips lie under it.
				if (isShowingAlert == 0 && !Config.inAppPurchase.isShowingInAppWindow) {
					// Opening the overlay does not stop the checks below from running for the same
					// touch.
					if (OverlapTester.pointInRectangle(inAppButton, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						Config.inAppPurchase.isShowingInAppWindow = true;
					}

					// Handling previous button
					if (OverlapTester.pointInRectangle(previousButtonBounds,
							touchPoint)) {
						// Turning a page moves currentPet to the first pet of the new page, for
						// example page 2 gives (2 - 1) * 4 + 1 = 5.
						if (currentPage > 1) {
							Assets.playSound(Assets.clickSound);
							pageEdge = 0;
							currentPage -= 1;
							currentPet = (currentPage - 1) * NO_OF_PETS_IN_A_PAGE
									+ 1;
						} else
							pageEdge = 1;
						// Returning ends update at once, so later events in this batch and the
						// stateTime step are skipped for this frame.
						return;
					}

					// Handling next button
					if (OverlapTester.pointInRectangle(nextButtonBounds,
							touchPoint)) {
						// Past the last page no page is turned; pageEdge -1 makes present hide the
						// next arrow.
						if (currentPage < NO_OF_PAGE) {
							Assets.playSound(Assets.clickSound);
							pageEdge = 0;
							currentPage += 1;
							currentPet = (currentPage - 1) * NO_OF_PETS_IN_A_PAGE
									+ 1;
						} else
							pageEdge = -1;
						return;
					}

					// Handling back button
					if (OverlapTester.pointInRectangle(backButton.bounds,touchPoint)) {
						Assets.playSound(Assets.clickSound);
						// sorting selected array
						Arrays.sort(selected);
						if (Config.gameAttribute.gameLevel != 0) {
							// Writes back the level's arrays and saves before leaving; at level 0
							// nothing is kept.
							Config.gameAttribute.petsIndex[Config.gameAttribute.gameLevel - 1] = selected;
							Config.gameAttribute.petsInLevel[Config.gameAttribute.gameLevel - 1] = soldPets;
							Settings.save(game.getFileIO());
						}
						game.setScreen(new MissionScreen(game));
						return;
					}

					if (OverlapTester.pointInRectangle(buyButton.bounds,touchPoint)) {
						// Buying needs a chosen pet that is not yet owned; owned pets ignore the
						// tap.
						if (currentPet != 0 && !isPetSold(currentPet)) {
							Assets.playSound(Assets.clickSound);
							if (Config.gameAttribute.pearlCount >= getPetPrice(currentPet)) {
								// Pearls are taken only when an empty slot is found, so a full
								// soldPets array leaves the count unchanged.
								for (short j = 0; j < soldPets.length; j++) {
									if (soldPets[j] == 0) {
										Config.gameAttribute.pearlCount -= getPetPrice(currentPet);
										soldPets[j] = currentPet;

										if (Config.gameAttribute.gameLevel != 0)
											Settings.save(game.getFileIO());

										break;
									}
								}
							} else {
								// Too few pearls raises alert 2 instead of buying.
								isShowingAlert = 2;
							}
						}
					}

					// presentPage builds all four rectangles even past the last pet; the tempPet
					// check below drops taps on strips with no pet.
					for (short j = 0; j < NO_OF_PETS_IN_A_PAGE; j++) {
						if (OverlapTester.pointInRectangle(petStrip[j], touchPoint)) {
							Assets.playSound(Assets.clickSound);
							int tempPet = j + 1
									+ (currentPage - 1)
									* NO_OF_PETS_IN_A_PAGE;
							
							if(tempPet <= Config.gameAttribute.NO_OF_PETS) {
								currentPet = tempPet;

								// Select the particular pet if it is sold
								if (isPetSold(currentPet)) {
									// Tapping an owned pet toggles it: the first loop clears it if
									// already chosen, and the second fills the first free slot
									// only when it was not chosen.
									boolean isExist = false;
									// check whether it selected already
									for (short k = 0; k < Config.gameAttribute.maximumPets; k++) {
										if (selected[k] == currentPet) {
											selected[k] = 0;
											isExist = true;
											break;
										}
									}
									// Counts slots passed without placing the pet; reaching
									// maximumPets for a new pet means every slot is full, which
									// raises alert 1.
									int nonFreeSlots = 0;
									// select
									for (short k = 0; k < Config.gameAttribute.maximumPets; k++) {
										if (selected[k] == 0 && !isExist) {
											selected[k] = currentPet;
											break;
										}
										nonFreeSlots++;
									}
									if(nonFreeSlots==Config.gameAttribute.maximumPets && !isExist) isShowingAlert=1;

								}
							}
						}
					}

				} else if (isShowingAlert == 0) {
					// With the overlay open and no alert, the cross closes it, and the return
					// skips the package checks.
					if (OverlapTester.pointInRectangle(crossButtonMissionBounds,
							touchPoint)) {
						Assets.playSound(Assets.clickSound);
						Config.inAppPurchase.isShowingInAppWindow = false;
						return;
					}

					for (short j = 0; j < 5; j++) {
						if (OverlapTester.pointInRectangle(inAppBounds[j],
								touchPoint))
							inAppPackages.getPackage(glGame, j + 1);
					}
				}
				// OK is checked for every touch-up while an alert is shown.
				if (isShowingAlert != 0) {
					if (OverlapTester.pointInRectangle(okButton.bounds, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						// The too-few-pearls alert leads straight into the pearl overlay.
						if(isShowingAlert == 2) Config.inAppPurchase.isShowingInAppWindow = true;
						isShowingAlert = 0;
					}
				}
				
			}
		}
		stateTime += deltaTime;
	}
	
	/**
	 * Linear search over all slots. Asking for ID 0 returns true whenever any slot is empty, so
	 * callers check for 0 first.
	 */
	public boolean isPetSold(int petID) {
		for (short i = 0; i < soldPets.length; i++) {
			if (soldPets[i] == petID) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Reads the static int PRICE of the pet's config class by reflection; any lookup failure is
	 * printed and the price stays 0.
	 */
	public int getPetPrice(int petID)
	{
		int price=0;
		try {
			price =  getPetConfigClass(petID).getDeclaredField("PRICE").getInt(null);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		
		return price;
		
	}
	
	/**
	 * Chooses the strip sprite: selected pets get the highlighted strip with a select marker,
	 * owned unselected pets get an unselect marker, and others get the active or plain strip
	 * depending on currentPet.
	 */
	public void drawStrip(int petID,float x,float y) throws IllegalArgumentException, SecurityException, IllegalAccessException, NoSuchFieldException{
		float  scaleThumb=1, scaleHeight=1,scaleWidth=1.2f;
		boolean isSelected = false;
		
		if(isPetSold(petID)){
				
			for(short j = 0;j < selected.length;j++)
			{
				if(petID == selected[j])
				{
					batcher.drawSprite(WIDTH_OF_STRIP / 2 + x,y + MARGIN,WIDTH_OF_STRIP * scaleWidth ,HEIGHT_OF_STRIP * scaleHeight , Assets.petStripSelected);
					// The marker x of (1 + 1.2) / 2 * 172 + x - 2 = x + 187.2 puts it at the right
					// edge of the widened strip, whose centre is x + 86 and half width is 103.2.
					batcher.drawSpriteFixWidth((1 + scaleWidth) / 2 * WIDTH_OF_STRIP + x - 2 ,y + MARGIN, MARKER_WIDTH * scaleHeight,MARKER_HEIGHT * scaleHeight, Assets.selectMarker);
					isSelected = true;
				}
			}
		}
		if (!isSelected) {
			if (currentPet == petID)
				batcher.drawSprite(WIDTH_OF_STRIP / 2 + x,y + MARGIN,WIDTH_OF_STRIP * scaleWidth ,HEIGHT_OF_STRIP * scaleHeight ,Assets.petStripActive);
			else
				batcher.drawSprite(WIDTH_OF_STRIP / 2 + x,y + MARGIN,WIDTH_OF_STRIP * scaleWidth ,HEIGHT_OF_STRIP * scaleHeight ,Assets.petStrip);
			if(isPetSold(petID)){
				batcher.drawSpriteFixWidth((1 + scaleWidth) / 2 * WIDTH_OF_STRIP + x - 2,y + MARGIN,	MARKER_WIDTH * scaleHeight,MARKER_HEIGHT  * scaleHeight,Assets.unSelectMarker);
			}
		}

		// The thumbnail uses the static frame and is sized from the config WIDTH and HEIGHT in
		// 32-pixel units, centred at x + 43 - 20 = x + 23.
		if(getPetAssets(petID, true)!=null){
			batcher.drawSprite(WIDTH_OF_STRIP / 4 + x - 20, 	
					y + MARGIN, getPetConfigClass(petID).getDeclaredField("WIDTH").getFloat(null) * 32 * scaleThumb, 
					getPetConfigClass(petID).getDeclaredField("HEIGHT").getFloat(null) * 32 * scaleThumb, getPetAssets(petID, true));
		}
		
		// The sold badge is drawn last so it sits over the strip and thumbnail.
		if(isPetSold(petID)){
			batcher.drawSprite(WIDTH_OF_STRIP / 2 + x,y + MARGIN,SOLD_WIDTH * 0.75f,SOLD_HEIGHT * 0.75f , Assets.soldPets);			
		}
	}
	
	/**
	 * Name and price are centred at x + 129, three quarters across the strip, with the price one
	 * character height below the name.
	 */
	public void drawStripText(int petID,float x,float y) throws IllegalArgumentException, SecurityException, IllegalAccessException, NoSuchFieldException{
		String name=new String();
		Assets.glTextMedium.begin(0, 0, 0, 1);
		Assets.glTextMedium.setScale(0.5f);
		// NAME is a static field, so the object passed to get is ignored.
		Assets.glTextMedium.drawCX((String)getPetConfigClass(petID).getDeclaredField("NAME").get(name), x + WIDTH_OF_STRIP * 0.75f,y + HEIGHT_OF_STRIP - MARGIN);
		Assets.glTextMedium.drawCX(String.valueOf(getPetPrice(petID)), x + WIDTH_OF_STRIP * 0.75f,y + HEIGHT_OF_STRIP - (MARGIN + Assets.glTextMedium.getCharHeight()));		
		Assets.glTextMedium.end();
	}
	
	/**
	 * Strip j sits at y - (j + 1) * 52; for j = 0 that is 248 - 52 = 196, at x 12 + 25 = 37.
	 */
	public void presentPage(int x, int y) {
		float  scaleHeight=1,scaleWidth=1.2f;
		
		for (int j = 0; j < NO_OF_PETS_IN_A_PAGE; j++) {
			petStrip[j]=new Rectangle(x + MARGIN,y- (j + 1) * (HEIGHT_OF_STRIP + MARGIN_BW_STRIP_Y),WIDTH_OF_STRIP* scaleWidth,HEIGHT_OF_STRIP* scaleHeight);
			int petID = j + 1 + (currentPage - 1) * NO_OF_PETS_IN_A_PAGE;

			if (petID <= Config.gameAttribute.NO_OF_PETS) {
				float pos_x = x + MARGIN;
				float pos_y = y- (j + 1) * (HEIGHT_OF_STRIP + MARGIN_BW_STRIP_Y); 
				try {
					drawStrip(petID, pos_x, pos_y);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Uses the same positions as presentPage, so each label lines up with its strip.
	 */
	public void presentPageText(int x, int y) {
		
		for (int j = 0; j < NO_OF_PETS_IN_A_PAGE; j++){
			int petID = j + 1 + (currentPage - 1) * NO_OF_PETS_IN_A_PAGE;
			if (petID <= Config.gameAttribute.NO_OF_PETS) {
				float pos_x = x + MARGIN;
				float pos_y = y- (j + 1) * (HEIGHT_OF_STRIP + MARGIN_BW_STRIP_Y); 

				try {
					drawStripText(petID, pos_x, pos_y);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Draws the large animated preview at 364,185, sized from the config dimensions in 32-pixel
	 * units times scale; present passes 2, so the mumma guppy is 32 * 3 * 2 = 192 wide. ID 0 and
	 * unknown IDs draw nothing.
	 */
	public void presentPet(int scale){
		switch (currentPet) {
		case PetsConfig.OYSTER:
			batcher.drawSprite(POSITION_X_MAINICON,POSITION_Y_MAINICON, 32 * PetsConfig.oyster.WIDTH * scale, 32 * scale, getPetAssets(currentPet, false));
			break;
		case PetsConfig.SNAIL:
			batcher.drawSprite(POSITION_X_MAINICON,POSITION_Y_MAINICON, 32 * PetsConfig.snail.WIDTH * scale, 32 * PetsConfig.snail.HEIGHT * scale, getPetAssets(currentPet, false));
			break;
		case PetsConfig.PIRANHA:
			batcher.drawSprite(POSITION_X_MAINICON,POSITION_Y_MAINICON, 32 * PetsConfig.piranha.WIDTH * scale, 32 * PetsConfig.piranha.HEIGHT * scale, getPetAssets(currentPet, false));
			break;
		case PetsConfig.MUMMA_GUPPY:
			batcher.drawSprite(POSITION_X_MAINICON,POSITION_Y_MAINICON, 32 * 3 * scale, 32 * PetsConfig.mummaGuppy.HEIGHT	* scale, getPetAssets(currentPet, false));
			break;
		case PetsConfig.SKELETON_FISH:
			batcher.drawSprite(POSITION_X_MAINICON,POSITION_Y_MAINICON, 32 * PetsConfig.skeletonFish.WIDTH * scale, 32 * scale, getPetAssets(currentPet, false));
			break;
		case PetsConfig.MERMAID:
			batcher.drawSprite(POSITION_X_MAINICON,POSITION_Y_MAINICON, 32 * PetsConfig.mermaid.WIDTH * scale, 32 * 2 * scale, getPetAssets(currentPet, false));
			break;
		case PetsConfig.CRAB:
			batcher.drawSprite(POSITION_X_MAINICON,POSITION_Y_MAINICON, 32 * PetsConfig.crab.WIDTH	* scale, 32 * PetsConfig.crab.HEIGHT * scale, getPetAssets(currentPet, false));
			break;
		case PetsConfig.ANGEL_FISH:
			batcher.drawSprite(POSITION_X_MAINICON,POSITION_Y_MAINICON, 32 * PetsConfig.angelFish.WIDTH * scale, 32 * PetsConfig.angelFish.HEIGHT * scale, getPetAssets(currentPet, false));
			break;
		case PetsConfig.STAR_FISH:
			batcher.drawSprite(POSITION_X_MAINICON,POSITION_Y_MAINICON, 32 * PetsConfig.starFish.WIDTH * scale, 32 * PetsConfig.starFish.HEIGHT	* scale, getPetAssets(currentPet, false));
			break;	
		case PetsConfig.MOTHER_PIRANHA:
			batcher.drawSprite(POSITION_X_MAINICON,POSITION_Y_MAINICON, 32 * PetsConfig.motherPiranha.WIDTH  * scale, 32 * PetsConfig.motherPiranha.HEIGHT * scale, getPetAssets(currentPet, false));
			break;	
		default:
			break;
		}
	}
	
	/**
	 * Writes up to three description lines at fixed heights; ID 0 shows the instructions at a
	 * smaller scale to fit the longer lines.
	 */
	public void presentPetText(){
		Assets.glTextLarge.begin(0, 0, 0, 1);
		
		switch (currentPet) {
		case 0:
			Assets.glTextLarge.setScale(0.375f);
			Assets.glTextLarge.drawC("Buy as many pets as you want for this level.", lineX, lineY1);
			Assets.glTextLarge.drawC("You can tap and select at most three of the", lineX, lineY2);
			Assets.glTextLarge.drawC("purchased pets for each time you play this level.", lineX, lineY3);
			break;
		case PetsConfig.OYSTER:
			Assets.glTextLarge.setScale(0.5f);
			Assets.glTextLarge.drawC("Gives valuable pearls from", lineX, lineY1);
			Assets.glTextLarge.drawC("time to time", lineX, lineY2);
			break;
		case PetsConfig.SNAIL:
			Assets.glTextLarge.setScale(0.5f);
			Assets.glTextLarge.drawC("Collects coins and diamonds", lineX, lineY1);
			break;
		case PetsConfig.PIRANHA:
			Assets.glTextLarge.setScale(0.5f);
			Assets.glTextLarge.drawC("Attacks aliens and damages", lineX, lineY1);
			Assets.glTextLarge.drawC("them", lineX, lineY2);
			break;
		case PetsConfig.MUMMA_GUPPY:
			Assets.glTextLarge.setScale(0.5f);
			Assets.glTextLarge.drawC("Gives birth to guppy fishes", lineX, lineY1);
			break;
		case PetsConfig.SKELETON_FISH:
			Assets.glTextLarge.setScale(0.5f);
			Assets.glTextLarge.drawC("Drops gold coins", lineX, lineY1);
			break;
		case PetsConfig.MERMAID:
			Assets.glTextLarge.setScale(0.5f);
			Assets.glTextLarge.drawC("Sings melodiously to cheer", lineX, lineY1);
			Assets.glTextLarge.drawC("up fishes, thus they drop", lineX, lineY2);
			Assets.glTextLarge.drawC("more coins", lineX, lineY3);
			break;
		case PetsConfig.CRAB:
			Assets.glTextLarge.setScale(0.5f);
			Assets.glTextLarge.drawC("Attracts all the goblin", lineX, lineY1);
			Assets.glTextLarge.drawC("balls with its claws", lineX, lineY2);
			break;
		case PetsConfig.ANGEL_FISH:
			Assets.glTextLarge.setScale(0.5f);
			Assets.glTextLarge.drawC("Compells zombie fish to", lineX, lineY1);
			Assets.glTextLarge.drawC("fight for you", lineX, lineY2);
			break;
		case PetsConfig.STAR_FISH:
			Assets.glTextLarge.setScale(0.5f);
			Assets.glTextLarge.drawC("It releases stars which", lineX, lineY1);
			Assets.glTextLarge.drawC("freeze the aliens for a", lineX, lineY2);
			Assets.glTextLarge.drawC("while", lineX, lineY3);
			break;
		case PetsConfig.MOTHER_PIRANHA:
			Assets.glTextLarge.setScale(0.5f);
			Assets.glTextLarge.drawC("Attacks aliens and also gives", lineX, lineY1);
			Assets.glTextLarge.drawC("birth to baby piranhas, creating", lineX, lineY2);
			Assets.glTextLarge.drawC("an army to fight the aliens", lineX, lineY3);
			break;
		default:
			break;
		}
		Assets.glTextLarge.end();
	}

	/**
	 * Alert box and OK button, both centred on the screen width so they match okButton's bounds.
	 */
	private void presentAlertPaused() {
		batcher.drawSprite(480 / 2, 320 / 2, WIDTH_OF_ALERT, HEIGHT_OF_ALERT, Assets.alertBox);
		batcher.drawSprite(okButton.position.x, okButton.position.y, okButton.bounds.width, okButton.bounds.height, Assets.okButton);
	}
	
	/**
	 * Text is drawn in its own begin and end pair after the sprite batch, so it lands on top of
	 * the box.
	 */
	private void presentAlertText() {
		Assets.glTextLarge.begin(0, 0, 0, 1);
		Assets.glTextLarge.setScale(0.5f);
		if(isShowingAlert == 1)
			Assets.glTextLarge.drawCX("Sorry, You can't select 4th pet", 480 / 2, 320 / 2 + 6);
		else if(isShowingAlert == 2)
			Assets.glTextLarge.drawCX("Sorry, Not enough pearls", 480 / 2, 320 / 2 + 6);
		else 
			Assets.glTextLarge.drawCX(" ", 480 / 2, 320 / 2);
		Assets.glTextLarge.end();
	}
	
	/**
	 * Maps a pet ID to its config class for the reflective PRICE, NAME, WIDTH and HEIGHT lookups;
	 * unknown IDs fall back to the snail class.
	 */
	private Class<?> getPetConfigClass(int petID) {
		Class<?> pet;
		
		switch(petID) {
		
		case PetsConfig.OYSTER:
			pet =PetsConfig.oyster.class;
			break;
		case PetsConfig.SNAIL:
			pet =PetsConfig.snail.class;
			break;
		case PetsConfig.PIRANHA:
			pet =PetsConfig.piranha.class;
			break;
		case PetsConfig.MUMMA_GUPPY:
			pet =PetsConfig.mummaGuppy.class;
			break;
		case PetsConfig.SKELETON_FISH:
			pet =PetsConfig.skeletonFish.class;
			break;
		case PetsConfig.MERMAID:
			pet =PetsConfig.mermaid.class;
			break;
		case PetsConfig.CRAB:
			pet =PetsConfig.crab.class;
			break;
		case PetsConfig.ANGEL_FISH:
			pet =PetsConfig.angelFish.class;
			break;
		case PetsConfig.STAR_FISH:
			pet =PetsConfig.starFish.class;
			break;
		case PetsConfig.MOTHER_PIRANHA:
			pet =PetsConfig.motherPiranha.class;
			break;
		default:
			pet = PetsConfig.snail.class;
			break;
		}
		return pet;
	}
	
	/**
	 * Thumbnails freeze at 0.4 seconds while the preview follows stateTime. ID 0 and unknown IDs
	 * return null, which drawStrip checks before drawing.
	 */
	private TextureRegion getPetAssets(int petID,boolean isStatic) {
		TextureRegion petAssetReg = null;
		float time;
		if(!isStatic)
			time=stateTime;
		else
			time=0.4f;
			
		// 0 selects looping playback
		switch(petID) {
		case 0:
			petAssetReg = null;
			break;
		case PetsConfig.OYSTER:
			petAssetReg = Assets.oyster_normal.getKeyFrame(time, 0);
			break;
		case PetsConfig.SNAIL:
			petAssetReg = Assets.snail.getKeyFrame(time, 0);
			break;
		case PetsConfig.PIRANHA:
			petAssetReg = Assets.piranha.getKeyFrame(time, 0);
			break;
		case PetsConfig.MUMMA_GUPPY:
			petAssetReg = Assets.mummaGuppy.getKeyFrame(time, 0);
			break;
		case PetsConfig.SKELETON_FISH:
			petAssetReg = Assets.skeletonFish.getKeyFrame(time, 0);
			break;
		case PetsConfig.MERMAID:
			petAssetReg = Assets.mermaid.getKeyFrame(time, 0);
			break;
		case PetsConfig.CRAB:
			petAssetReg = Assets.crab.getKeyFrame(time, 0);
			break;
		case PetsConfig.ANGEL_FISH:
			petAssetReg = Assets.angelFish.getKeyFrame(time, 0);
			break;
		case PetsConfig.STAR_FISH:
			petAssetReg = Assets.starFish.getKeyFrame(time, 0);
			break;
		case PetsConfig.MOTHER_PIRANHA:
			petAssetReg = Assets.motherPiranha.getKeyFrame(time, 0);
			break;
		default:
			petAssetReg = null;
		}
		return petAssetReg;
	}
	
	@Override
	public void present(float deltaTime) {
		GL10 gl=glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		// The background uses its own texture, so it needs its own batch before blending is turned
		// on.
		batcher.beginBatch(Assets.background_petScreen);
		batcher.drawSprite(480 / 2, 320 / 2, 480, 320, Assets.backgroundRegion_petScreen);
		batcher.endBatch();
		
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		batcher.beginBatch(Assets.items);
		presentPage(POSITION_X_STRIPBOX, POSITION_Y_STRIPBOX);
		presentPet(2);
		
		// On the first page, or after hitting its edge, only next is shown; on the last page only
		// previous is shown; otherwise both are shown.
		if (pageEdge == 1 || currentPage == 1) {
			batcher.drawSprite(POSITION_X_NEXT,POSITION_Y_NEXT, BUTTON_WIDTH,BUTTON_HEIGHT, Assets.next);
		} else if (pageEdge == -1 || currentPage == NO_OF_PAGE) {
			batcher.drawSprite(POSITION_X_PREVIOUS,POSITION_Y_PREVIOUS, BUTTON_WIDTH, BUTTON_HEIGHT,Assets.previous);
		} else if (pageEdge == 0) {
			batcher.drawSprite(POSITION_X_NEXT, POSITION_Y_NEXT, BUTTON_WIDTH,BUTTON_HEIGHT, Assets.next);
			batcher.drawSprite(POSITION_X_PREVIOUS,POSITION_Y_PREVIOUS, BUTTON_WIDTH, BUTTON_HEIGHT,Assets.previous);
		}
		
		// The buy button shows under the same rule update uses to accept a purchase.
		if (currentPet != 0 && !isPetSold(currentPet)) {
			batcher.drawSprite(buyButton.position.x, buyButton.position.y, buyButton.bounds.width, buyButton.bounds.height, Assets.buyAlertButton);
		}
		batcher.drawSprite(backButton.position.x,backButton.position.y, backButton.bounds.width,backButton.bounds.height, Assets.backButton);
		
		// The cover is centred at 398,281, behind the pearl count drawn at 408,281 after the batch
		// ends.
		batcher.drawSprite(PEARL_COUNT_X - PEARL_COUNT_COVER_MARGIN,PEARL_COUNT_Y, BACK_BUTTON_WIDTH,BACK_BUTTON_HEIGHT, Assets.pearlCountCover);
		batcher.endBatch();
		
		// Text is drawn between batches because the text objects open their own begin and end.
		presentPageText(POSITION_X_STRIPBOX, POSITION_Y_STRIPBOX);
		presentPetText();
		
		Assets.glTextLarge.begin(1, 1, 1, 1);
		Assets.glTextLarge.setScale(0.5f);
		Assets.glTextLarge.drawC(String.valueOf(Config.gameAttribute.pearlCount), PEARL_COUNT_X, PEARL_COUNT_Y);
		Assets.glTextLarge.end();
		
		batcher.beginBatch(Assets.items);
		Assets.font.drawText(batcher,	" ",470,10, 10);
	
		
		if (isShowingAlert != 0) {
			// Under an overlay the strips are drawn again and then dimmed by the full-screen
			// translucent layer; this also rebuilds the strip rectangles.
			presentPage(POSITION_X_STRIPBOX, POSITION_Y_STRIPBOX);
			batcher.drawSprite(480 / 2, 320 / 2, 480, 320, Assets.transparentBlack);
			presentAlertPaused();
		} else if (Config.inAppPurchase.isShowingInAppWindow) {
			presentPage(POSITION_X_STRIPBOX, POSITION_Y_STRIPBOX);
			batcher.drawSprite(480 / 2, 320 / 2, 480, 320,
					Assets.transparentBlack);
			presentInApp();
		}

		

		batcher.endBatch();

		// Overlay text follows the batch end so it is drawn above the dimmed sprites.
		if (isShowingAlert != 0) {
			presentAlertText();
		} else if (Config.inAppPurchase.isShowingInAppWindow) {
			presentPageTextInApp(92,
					243);
		}
		
		gl.glDisable(GL10.GL_BLEND);
	}
	
	/**
	 * Draws the 327x237 panel centred on screen, then the header and strips anchored at 92,243.
	 */
	private void presentInApp() {
		batcher.drawSprite(480 / 2, 320 / 2, WIDTH_OF_INAPP_SCREEN,HEIGHT_OF_INAPP_SCREEN, Assets.missionScreen);

		presentPageInApp(92, 243);
	}
	
	private void drawStripInApp(int stripNo, float x, float y) {
		// Stores the hit rectangle from the strip's corner while the sprite is drawn centred at x
		// + 136, y + 15 using integer halves.
		inAppBounds[stripNo] = new Rectangle(x, y, WIDTH_OF_STRIP_INAPP, HEIGHT_OF_STRIP_INAPP);
		batcher.drawSprite(x + WIDTH_OF_STRIP_INAPP / 2, y + HEIGHT_OF_STRIP_INAPP / 2, WIDTH_OF_STRIP_INAPP, HEIGHT_OF_STRIP_INAPP, Assets.missionStrip);
		batcher.drawSprite(x + ICON_X_MARGIN_INAPP, y + HEIGHT_OF_STRIP_INAPP / 2, ICON_WIDTH_INAPP, ICON_HEIGHT_INAPP, Assets.pearlsIcon);
	}
	
	public void drawStripTextInApp(int stripNo, float x, float y) {
		Assets.glTextLarge.begin(0, 0, 0, 1);
		Assets.glTextLarge.setScale(0.45f);
		// Amount and cost belong to package stripNo + 1; the baseline y + 31 - 25 = y + 6 sits
		// inside the strip, with the cost 80 units right of the amount.
		Assets.glTextLarge.draw(String.valueOf(inAppPackages.getPackageAmount(stripNo + 1)),	x + TEXT_X_MARGIN_INAPP, y + HEIGHT_OF_STRIP_INAPP - MARGIN_FONT_INAPP);
		Assets.glTextLarge.draw("$" + inAppPackages.getPackageCost(stripNo + 1) + " USD",x + TEXT_X_MARGIN_INAPP + 80, y + HEIGHT_OF_STRIP_INAPP	- MARGIN_FONT_INAPP);
		Assets.glTextLarge.end();
	}
	
	/**
	 * Header centre is at y + 10 = 253. Strip i sits at x 103 and y 243 - (i + 1) * 36, giving 207
	 * for i = 0 down to 63 for i = 4.
	 */
	public void presentPageInApp(int x, int y) {
		batcher.drawSprite(480 / 2, y + 10, WIDTH_OF_INAPP_HEAD, HEIGHT_OF_INAPP_HEAD, Assets.buyPearlsHead);
		for (int i = 0; i < 5; i++) {
			drawStripInApp(i, x + MARGIN_BW_STRIP_X_INAPP, y- (i + 1) * (HEIGHT_OF_STRIP_INAPP + MARGIN_BW_STRIP_Y_INAPP));
		}
	}

	/**
	 * Matches presentPageInApp's positions so each label lands on its strip.
	 */
	public void presentPageTextInApp(int x, int y) {
		for (int j = 0; j < 5; j++) {
			drawStripTextInApp(j, x + MARGIN_BW_STRIP_X_INAPP, y- (j + 1) * (HEIGHT_OF_STRIP_INAPP + MARGIN_BW_STRIP_Y_INAPP));

		}
	}
	
	@Override
	public void pause() {
		// Saves only when a level is set, which matches the level-0 rule used elsewhere.
		if(Config.gameAttribute.gameLevel != 0) {
			Settings.save(game.getFileIO());
		}
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
	
	}
	
	@Override
	public GLScreen back() {

		// Unlike the on-screen back button, this path returns without sorting the selection or
		// saving.
		return new MissionScreen(game);
	}

	@Override
	public void keyDown() {
		
	}
}
