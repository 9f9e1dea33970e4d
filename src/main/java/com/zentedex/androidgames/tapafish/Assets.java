/*
 * Holds every texture, sprite region, animation, text renderer, music and sound handle the game
 * draws or plays, as static fields that other code reads directly. load builds all of them in one
 * pass. Each atlas texture is opened together with a JSON parser for its companion file, and most
 * sprite regions are then cut from the atlas using the entry the parser returns for a named
 * sprite. reload runs the text and texture setup again on the objects load created, so it must
 * come after load. playSound, pauseSound and resumeSound act only while
 * Config.gameAttribute.soundEnable is true, and disposeAllSound frees the audio handles.
 */
package com.zentedex.androidgames.tapafish;

import com.zentedex.androidgames.framework.Music;
import com.zentedex.androidgames.framework.Sound;
import com.zentedex.androidgames.framework.gl.Animation;
import com.zentedex.androidgames.framework.gl.Font;
import com.zentedex.androidgames.framework.gl.GLText;
import com.zentedex.androidgames.framework.gl.Texture;
import com.zentedex.androidgames.framework.gl.TextureRegion;
import com.zentedex.androidgames.framework.impl.GLGame;
import com.zentedex.androidgames.framework.impl.JSONParser;

/**
 * All members are static and every field stays null until load runs, so any code that reads an
 * asset before load finishes gets null.
 */
public class Assets {
	
		/**
		 * Atlas for the five tank backgrounds. Its sprite positions come from jP_backgrounds, and
		 * both the full and cropped tank regions are cut from it.
		 */
		public static Texture backgrounds;
	
		/**
		 * Both text renderers come from the same TTF file and differ only in the size argument
		 * given to load (25 here, 18 for glTextMedium). reload repeats the same calls.
		 */
		public static GLText glTextLarge;
		public static GLText glTextMedium;
		
		/**
		 * Indexed 0 to 4 in the order Normal, Boat, Skeleton, Buddha, Castle. The first index of
		 * tankitems uses the same order.
		 */
		public static TextureRegion[] tanks;		
		/**
		 * Same five tanks in the same order as tanks, each region 184 pixels shorter and starting
		 * 184 pixels lower in the atlas.
		 */
		public static TextureRegion[] tanks_cropped;
				
		public static Texture itemsTank;
		/**
		 * The first index is the tank, as in tanks, and the second is a slot from 0 to 6. load
		 * fills all seven slots for tanks 0 to 2, slots 0 to 4 for tank 3 and slots 0 to 5 for
		 * tank 4, leaving the rest null. Slot numbers do not follow the item folder numbering.
		 */
		public static TextureRegion[][] tankitems;		
		/**
		 * Shop bar, markers and shop buttons below are all cut from the itemsTank atlas, not from
		 * items.
		 */
		public static TextureRegion shopBar;
		public static TextureRegion sold;
		public static TextureRegion selector;
		public static TextureRegion left;
		public static TextureRegion buyItemButton;
		public static TextureRegion buyTankButton;
		public static TextureRegion backShopButton;
		public static TextureRegion selectTankButton;
		public static TextureRegion buyTankAlert;
		/**
		 * Cut from itemsTank.png, which makes it a separate image from pearlCountCover, whose
		 * region comes from items.png.
		 */
		public static TextureRegion pearlCountCoverShop;
		
		public static Texture background_menu;
		/**
		 * Like the other backgroundRegion fields, this covers a fixed 1024 by 768 rectangle at the
		 * texture origin rather than a JSON entry.
		 */
		public static TextureRegion backgroundRegion_menu;
		
		public static Texture background_helpScreen;
		public static TextureRegion backgroundRegion_helpScreen;
		
		public static Texture background_profileScreen;
		public static TextureRegion backgroundRegion_profileScreen;
		
		public static Texture background_levelCompletion;
		public static TextureRegion backgroundRegion_levelCompletion;
		
		public static Texture background_levelSelection;
		public static TextureRegion backgroundRegion_levelSelection;
		
		public static Texture background_missionScreen;
		public static TextureRegion backgroundRegion_missionScreen;
		
		public static Texture background_petScreen;
		public static TextureRegion backgroundRegion_petScreen;
		
		public static Texture background_shop;
		public static TextureRegion backgroundRegion_shop;
		
		public static Texture background_perfomance;
		public static TextureRegion backgroundRegion_perfomance;
		
		public static Texture background_gameUpgradeScreen;
		public static TextureRegion backgroundRegion_gameUpgradeScreen;
	
		/**
		 * Main sprite atlas, read through jP. It supplies the fish, enemy, coin, button and text
		 * regions as well as the bitmap font glyphs.
		 */
		public static Texture items;
				
		//General 
		public static TextureRegion pauseMenu;
		public static TextureRegion topControlPanel;
		/**
		 * Five entries, where index i is cut from AchievementsIcon/(i+1).png.
		 */
		public static TextureRegion[] achievementsIcons;
		
		public static TextureRegion toolTipVertical;
		public static TextureRegion toolTipHorizontal;
		
		public static TextureRegion soundOff;
		public static TextureRegion soundOn;
		
		public static TextureRegion backButton;
		public static TextureRegion buyPetsButton;
		public static TextureRegion helpButton;
		public static TextureRegion nextLevelButton;
		public static TextureRegion playButton;
		public static TextureRegion practiceButton;
		public static TextureRegion retryButton;
		public static TextureRegion shopButton;
		public static TextureRegion menuButton;
		public static TextureRegion mainButton;
		public static TextureRegion backgameUpgradeButton;
		public static TextureRegion arrowText;
		public static TextureRegion backLargeButton;
		public static TextureRegion pauseLargeButton;
		public static TextureRegion upgradeMainMenuButton;
		public static TextureRegion profileButton;
		public static TextureRegion upgradeButton;
						
		/**
		 * The three note images are plain regions, not an Animation, so whichever code shows them
		 * picks among the three itself.
		 */
		public static TextureRegion mermaidNote1;
		public static TextureRegion mermaidNote2;
		public static TextureRegion mermaidNote3;
		/**
		 * Unlike the gold, silver, diamond, emerald and ruby coins, the pearl is a single region
		 * rather than an Animation.
		 */
		public static TextureRegion pearl;
/////////////////////////////////////START UP ASSETS/////////////////////////////////////////////////////////////////////////////////
		public static Sound clickSound;
		/**
		 * Fields in this block are declared apart from the rest but are filled by the same single
		 * load call as everything else.
		 */
		public static Animation fadingStars;
		public static Animation carnivore;
		public static Animation carnivoreMouthOpen;
		public static Animation mermaid;
		public static TextureRegion arrow;
		public static Music music;
		/**
		 * Nine distinct frames in straight order, the longest sequence in load.
		 */
		public static Animation mummaGuppy;
////////////////////////////////////END UP ASSETS//////////////////////////////////////////////////////////////////////////////

		public static Animation glumpyLargeHungry;
		public static Animation glumpyLargeNormal;
		public static Animation carnivoreHungry;
		public static Animation carnivoreHungryMouthOpen;
		public static Animation goldCoin;
		public static Animation silverCoin;
		public static Animation starFish;
		public static Animation diamond;
		public static Animation emerald;
		public static Animation ruby;
		public static TextureRegion glumpyDead;
		public static TextureRegion carnivoreDead;
		public static Animation glumpyMouthOpen;
		public static Animation glumpyHungryMouthOpen;
		public static TextureRegion glumpyTurnNormal;
		public static TextureRegion glumpyTurnHungry;
		public static Animation angelFish;
		public static Animation foodLevel1;
		public static Animation foodLevel2;
		public static Animation foodLevel3;
		public static TextureRegion laser1;
		public static TextureRegion laser2;
		public static TextureRegion laser3;
		public static TextureRegion laser4;
		public static TextureRegion laser5;
		public static TextureRegion laser6;
		public static Animation alien;
		public static Animation goblin;
		public static Animation zombie_normal;
		public static Animation zombie_blue;
		public static Animation laserEffect;
		public static Animation snail;
		public static Animation skeletonFish;
		public static Animation oyster_open;
		public static Animation oyster_normal;
		public static Animation oyster_close;
		public static TextureRegion oyster_empty;
		public static Animation piranha;
		public static TextureRegion bloodSpot;
		public static TextureRegion topCover1;
		public static TextureRegion topCover2;
		public static TextureRegion goblinBalls;
		public static Animation crab;
		public static Animation stars;
		public static TextureRegion bubble;
		public static Animation motherPiranha;
		
		/**
		 * Pet screen list pieces. All of them, including next and previous, come from the
		 * PetScreen entries of items.json.
		 */
		public static TextureRegion selectMarker;
		public static TextureRegion unSelectMarker;
		public static TextureRegion petStrip;
		public static TextureRegion petStripActive;
		public static TextureRegion petStripSelected;
		public static TextureRegion missionStrip;
		public static TextureRegion pearlJar;
		public static TextureRegion pearlBackcover;
		public static TextureRegion pearlCover;
		public static TextureRegion pearls;
		/**
		 * Raw rectangle of the pearls sprite inside items.png, in pixels, read from the same
		 * items.json entry that the pearls region is cut from. The four ints agree with that
		 * region as long as both are set in the same load.
		 */
		public static int pearlsX;
		public static int pearlsY;
		public static int pearlsWidth;
		public static int pearlsHeight;
		public static TextureRegion buttonFg;
		public static TextureRegion next;
		public static TextureRegion previous;
		/**
		 * Parser for items.json. It stays in a field because load reads it for every items region
		 * and again for the pearl rectangle and the font origin.
		 */
		public static JSONParser jP;
		/**
		 * Bitmap font whose glyphs are read from items.png, starting at the x and y of the
		 * Text/font.png entry.
		 */
		public static Font font;
		//In Game texture
		public static TextureRegion alertBox;
		public static TextureRegion alertWindow;
		public static TextureRegion missionScreen;
		public static TextureRegion pearlCountCover;
		
		public static TextureRegion ready;
		public static TextureRegion gameOver;
		public static TextureRegion missionLargeButton;
		public static TextureRegion playedLevelButton;
		public static TextureRegion lockLevelButton;
		public static TextureRegion unlockLevelButton;
		public static TextureRegion comingSoonLevelButton;
		public static TextureRegion notPurchasedLevelBG;		
		/**
		 * Length is GameLevel.NO_OF_MAX_MISSIONS. Index i holds the image named (i+1), and
		 * missionCompleteIndicator holds the matching Done image at the same index.
		 */
		public static TextureRegion[] missionIndicator;
		public static TextureRegion[] missionCompleteIndicator;
		public static TextureRegion backButtonHelp;
		public static TextureRegion playButtonHelp;
		/**
		 * Five tab images each, normal and active, where index i comes from entry (i+1) in
		 * helpScreen.json.
		 */
		public static TextureRegion[] tabs;
		public static TextureRegion[] tabsActive;
		/**
		 * Five help sections of up to three subpages each. Only the first
		 * HelpScreen.NO_OF_SUBPAGES[i] entries of row i are filled, and the rest stay null.
		 */
		public static TextureRegion[][] helpPages;
		public static TextureRegion prevButtonHelp;
		public static TextureRegion nextButtonHelp;
		/**
		 * Ten entries, where index i shows level i+1. For example, levelNumber[0] is cut from
		 * Text/Levels/1.png.
		 */
		public static TextureRegion[] levelNumber;
		/**
		 * Eleven entries, cut from MissionIcons/1.png through MissionIcons/11.png.
		 */
		public static TextureRegion[] missionIcons;
		public static TextureRegion cancelButton;
		public static TextureRegion okButton;
		public static TextureRegion yesButton;
		public static TextureRegion noButton;
		public static TextureRegion resumeButton_pause;
		public static TextureRegion retryButton_pause;
		public static TextureRegion menuButton_pause;
		public static TextureRegion pearlsIcon;
		public static TextureRegion missionsHead;
		public static TextureRegion buyPearlsHead;
		public static TextureRegion buyAlertButton;
		public static TextureRegion transparentBlack;
		public static TextureRegion faceBookButton;
		public static TextureRegion twitterButton;
		public static TextureRegion soldPets;
				
		/**
		 * Each parser pairs with one atlas: jP_tankItems with itemsTank, jP_backgrounds with
		 * backgrounds, and jP_helpScreen with helpScreenTexture. A region must always be cut using
		 * the parser of its own atlas.
		 */
		public static JSONParser jP_tankItems;
		public static JSONParser jP_backgrounds;
		public static JSONParser jP_helpScreen;
		
		/**
		 * Atlas for the help screen tabs, pages and navigation buttons.
		 */
		public static Texture helpScreenTexture;
		
		/////////////////////////////////////////////Sound Asset/////////////////////////////////////////////////////////////////////////
		public static Sound alienEnters;
		/**
		 * Each sound here, together with clickSound, is created in load and disposed in
		 * disposeAllSound.
		 */
		public static Sound coinCollected;
		public static Sound eatFish;
		public static Sound enemyApproaching;
		public static Sound fishGrowing;
		public static Sound fishEating;
		public static Sound fishSpawn;
		public static Sound laserHit;
		public static Sound levelComplete;
		public static Sound missionComplete;
		public static Sound upgradation;
		public static Sound zombieConversion;
		public static Sound pearlJarFilling;
		public static Sound mermaidSinging;
		/////////////////////////////////////////////Sound Asset/////////////////////////////////////////////////////////////////////////
		
		public static void load(GLGame g) {
			
			///////////////////////////////////////Backgrounds///////////////////////////////////////////////////////////////////////////
			backgrounds = new Texture(g, "backgrounds.png");
			// Order inside load matters. Each region needs its atlas Texture and its parser
			// created first, so this parser must exist before the tank regions below query it, and
			// the same holds for every later atlas and parser pair.
			jP_backgrounds = new JSONParser(g, "backgrounds.json");
			
			///////////////////////////////////////Initialization///////////////////////////////////////////////////////////////////////////
		    glTextLarge = new GLText(g.getGLGraphics(), g);
		    // The second argument is the size. The first load call fixes the size for the large
		    // renderer, and reload must pass the same arguments or text would change size after a
		    // reload.
		    glTextLarge.load("Chantelli_Antiqua.ttf", 25, 2, 2);
		    glTextMedium = new GLText(g.getGLGraphics(), g);
		    glTextMedium.load("Chantelli_Antiqua.ttf", 18, 2, 2);
											    
			// cropped variants leave out the top 184 pixels of each tank
			tanks = new TextureRegion[5];
			tanks_cropped = new TextureRegion[5];
			tanks[0] = new TextureRegion(backgrounds, jP_backgrounds.getspecification("TankNormal.png"));
			// Adding 184 to y and taking 184 from h keeps the bottom edge where it was. An entry
			// at y=0 with h=768 gives a region starting at y=184 with h=584. The entry is looked
			// up four times, once per coordinate, each value cast to int, and a tank entry shorter
			// than 184 pixels would leave a zero or negative height.
			tanks_cropped[0] = new TextureRegion(backgrounds, (int)jP_backgrounds.getspecification("TankNormal.png").get("x"), (int)jP_backgrounds.getspecification("TankNormal.png").get("y") + 184, (int)jP_backgrounds.getspecification("TankNormal.png").get("w"), (int)jP_backgrounds.getspecification("TankNormal.png").get("h") - 184);
			
			tanks[1] = new TextureRegion(backgrounds, jP_backgrounds.getspecification("TankBoat.png"));
			tanks_cropped[1] = new TextureRegion(backgrounds, (int)jP_backgrounds.getspecification("TankBoat.png").get("x"), (int)jP_backgrounds.getspecification("TankBoat.png").get("y") + 184, (int)jP_backgrounds.getspecification("TankBoat.png").get("w"), (int)jP_backgrounds.getspecification("TankBoat.png").get("h") - 184);
			
			tanks[2] = new TextureRegion(backgrounds, jP_backgrounds.getspecification("TankSkeleton.png"));
			tanks_cropped[2] = new TextureRegion(backgrounds, (int)jP_backgrounds.getspecification("TankSkeleton.png").get("x"), (int)jP_backgrounds.getspecification("TankSkeleton.png").get("y") + 184, (int)jP_backgrounds.getspecification("TankSkeleton.png").get("w"), (int)jP_backgrounds.getspecification("TankSkeleton.png").get("h") - 184);
			
			tanks[3] = new TextureRegion(backgrounds, jP_backgrounds.getspecification("TankBuddha.png"));
			tanks_cropped[3] = new TextureRegion(backgrounds, (int)jP_backgrounds.getspecification("TankBuddha.png").get("x"), (int)jP_backgrounds.getspecification("TankBuddha.png").get("y") + 184, (int)jP_backgrounds.getspecification("TankBuddha.png").get("w"), (int)jP_backgrounds.getspecification("TankBuddha.png").get("h") - 184);
			
			// Index 4 is the last slot of both five-element arrays. Adding a tank means enlarging
			// both arrays and the first dimension of tankitems.
			tanks[4] = new TextureRegion(backgrounds, jP_backgrounds.getspecification("TankCastle.png"));
			tanks_cropped[4] = new TextureRegion(backgrounds, (int)jP_backgrounds.getspecification("TankCastle.png").get("x"), (int)jP_backgrounds.getspecification("TankCastle.png").get("y") + 184, (int)jP_backgrounds.getspecification("TankCastle.png").get("w"), (int)jP_backgrounds.getspecification("TankCastle.png").get("h") - 184);
			
			///////////////////////////////////////Items Tank///////////////////////////////////////////////////////////////////////////
			itemsTank = new Texture(g, "itemsTank.png");
			jP_tankItems = new JSONParser(g, "itemsTank.json");
			
			// Five tanks by seven slots. Slots a tank does not assign stay null, which matters to
			// any code that walks all seven slots for every tank.
			tankitems = new TextureRegion[5][7];
			
			// For this tank the coral bunch goes to slot 0, the fountain to slot 1, the three
			// grass frames to slots 2 to 4, the rock to slot 5 and the treasure box to slot 6, so
			// slot numbers are not the item folder numbers.
			tankitems[0][2] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankNormal/Item1_Grass/1.png"));
			tankitems[0][3] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankNormal/Item1_Grass/2.png"));
			tankitems[0][4] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankNormal/Item1_Grass/3.png"));
			tankitems[0][6] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankNormal/Item2_TreasureBox/1.png"));
			tankitems[0][0] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankNormal/Item3_CoralBunch/1.png"));
			tankitems[0][5] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankNormal/Item4_Rock/1.png"));
			tankitems[0][1] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankNormal/Item5_Fountain/1.png"));
			
			// For the boat tank the volcano and ship take slots 0 and 1, the grass frames 2 and 3,
			// the bridge frames 4 and 5, and the bubbler slot 6.
			tankitems[1][2] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankBoat/Item1_Grass/1.png"));
			tankitems[1][3] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankBoat/Item1_Grass/2.png"));
			tankitems[1][0] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankBoat/Item2_Volcano/1.png"));
			tankitems[1][1] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankBoat/Item3_Ship/1.png"));
			tankitems[1][4] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankBoat/Item4_Bridge/1.png"));
			tankitems[1][5] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankBoat/Item4_Bridge/2.png"));
			tankitems[1][6] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankBoat/Item5_CannonBubbler/1.png"));
			
			// The skeleton tank places the skull in slot 0, the two face frames in 1 and 2, the
			// grass in 3 and 4, the rhino in 5 and the bubbler in 6.
			tankitems[2][3] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankSkeleton/Item1_Grass/1.png"));
			tankitems[2][4] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankSkeleton/Item1_Grass/2.png"));
			tankitems[2][5] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankSkeleton/Item2_Rhino/1.png"));
			tankitems[2][0] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankSkeleton/Item3_Skull/1.png"));
			tankitems[2][6] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankSkeleton/Item4_CannonBubbler/1.png"));
			tankitems[2][1] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankSkeleton/Item5_Face/1.png"));
			tankitems[2][2] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankSkeleton/Item5_Face/2.png"));
			
			// The Buddha tank fills only slots 0 to 4, assigned here in descending order, so
			// tankitems[3][5] and tankitems[3][6] stay null.
			tankitems[3][4] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankBuddha/Item1_CannonBubbler/1.png"));
			tankitems[3][3] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankBuddha/Item2_Bridge/1.png"));
			tankitems[3][2] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankBuddha/Item3_Buddha/1.png"));
			tankitems[3][1] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankBuddha/Item4_Corals/1.png"));
			tankitems[3][0] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankBuddha/Item5_Pot/1.png"));
	
			// The castle tank fills slots 0 to 5, so tankitems[4][6] stays null.
			tankitems[4][1] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankCastle/Item1_Grass/1.png"));
			tankitems[4][2] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankCastle/Item1_Grass/2.png"));
			tankitems[4][0] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankCastle/Item2_Castle/1.png"));
			tankitems[4][3] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankCastle/Item3_WindMill/1.png"));
			tankitems[4][5] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankCastle/Item4_CannonBubbler/1.png"));
			tankitems[4][4] = new TextureRegion(itemsTank, jP_tankItems.getspecification("TankCastle/Item5_Pot/1.png"));
			
			// Shop interface pieces all come from the Misc/ prefix of itemsTank.json and therefore
			// share the itemsTank atlas.
			shopBar = new TextureRegion(itemsTank, jP_tankItems.getspecification("Misc/ShopBar.png"));
			selector = new TextureRegion(itemsTank, jP_tankItems.getspecification("Misc/Selected.png"));
			sold = new TextureRegion(itemsTank, jP_tankItems.getspecification("Misc/Sold.png"));
			left = new TextureRegion(itemsTank, jP_tankItems.getspecification("Misc/Left.png"));
			buyItemButton = new TextureRegion(itemsTank, jP_tankItems.getspecification("Misc/BuyItems.png"));
			buyTankButton = new TextureRegion(itemsTank, jP_tankItems.getspecification("Misc/BuyTank.png"));
			backShopButton = new TextureRegion(itemsTank, jP_tankItems.getspecification("Misc/Back.png"));
			selectTankButton = new TextureRegion(itemsTank, jP_tankItems.getspecification("Misc/selectTank.png"));
			buyTankAlert = new TextureRegion(itemsTank, jP_tankItems.getspecification("Misc/BuyTankAlert.png"));
			pearlCountCoverShop = new TextureRegion(itemsTank, jP_tankItems.getspecification("Misc/pearlCountCover.png"));
		
			/** Background images for all pages of the game**/
			background_petScreen = new Texture(g, "background_petScreen.png");
			// The rectangle is fixed at 1024 by 768 from the origin instead of being read from a
			// JSON entry, so each background image must be at least that size. The region does not
			// follow the file's real dimensions.
			backgroundRegion_petScreen = new TextureRegion(background_petScreen, 0, 0, 1024, 768);
			
			background_missionScreen = new Texture(g, "background_missionScreen.png");
			backgroundRegion_missionScreen = new TextureRegion(background_missionScreen, 0, 0, 1024, 768);		
			
			background_helpScreen = new Texture(g, "background_helpScreen.png");
			backgroundRegion_helpScreen = new TextureRegion(background_helpScreen, 0, 0, 1024, 768);
			
			background_shop = new Texture(g, "background_shop.png");
			backgroundRegion_shop = new TextureRegion(background_shop, 0, 0, 1024, 768);
			
			// The field keeps its own spelling while the file name is spelled differently. Both
			// reload and other code refer to the field name.
			background_perfomance = new Texture(g, "background_performance.png");
			backgroundRegion_perfomance = new TextureRegion(background_perfomance, 0, 0, 1024, 768);
			
			background_gameUpgradeScreen = new Texture(g, "background_gameUpgradeScreen.png");
			backgroundRegion_gameUpgradeScreen = new TextureRegion(background_gameUpgradeScreen, 0, 0, 1024, 768);
			
			background_menu = new Texture(g, "background_menu.png");
			backgroundRegion_menu = new TextureRegion(background_menu, 0, 0, 1024, 768);
			
			background_levelSelection = new Texture(g, "background_levelSelection.png");
			backgroundRegion_levelSelection = new TextureRegion(background_levelSelection, 0, 0, 1024, 768);
			
			background_profileScreen = new Texture(g, "background_profileScreen.png");
			backgroundRegion_profileScreen = new TextureRegion(background_profileScreen, 0, 0, 1024, 768);
			
			background_levelCompletion = new Texture(g, "background_levelCompletion.png");
			backgroundRegion_levelCompletion = new TextureRegion(background_levelCompletion, 0, 0, 1024, 768);
			
			///////////////////////////////////////Items///////////////////////////////////////////////////////////////////////////
			
			items = new Texture(g, "items.png");
			// items and jP must both exist before any region in this section is cut.
			jP = new JSONParser(g, "items.json");
			// A single counter, i, is reused by every loop in load, including the help screen
			// loops, and each loop resets it.
			int i;
			levelNumber = new TextureRegion[10];
			for(i=0; i<levelNumber.length; i++){
				// Entry names count from 1 while the array counts from 0, so index i reads entry
				// i+1. With length 10 the last lookup is Text/Levels/10.png.
				levelNumber[i] = new TextureRegion(items, jP.getspecification("Text/Levels/" + (i+1) + ".png"));
			}
			
			missionIcons = new TextureRegion[11];
			for(i=0; i<missionIcons.length; i++){
				// With length 11 the lookups run from MissionIcons/1.png to MissionIcons/11.png.
				missionIcons[i] = new TextureRegion(items, jP.getspecification("MissionIcons/" + (i+1) + ".png"));
			}
			
			achievementsIcons = new TextureRegion[5];
			for(i=0; i<achievementsIcons.length; i++){
				// With length 5 the lookups run from AchievementsIcon/1.png to
				// AchievementsIcon/5.png.
				achievementsIcons[i] = new TextureRegion(items, jP.getspecification("AchievementsIcon/" + (i+1) + ".png"));
			}
			
			// The frames run 1, 2, 3, 2. Repeating frame 2 at the end means that, when the
			// sequence is cycled, the fish moves back through 2 to 1 rather than jumping straight
			// from 3 to 1. The first argument, 0.2, is the value most animations here share;
			// coins, eating frames, the laser effect and mummaGuppy use 0.1, the carnivore 0.3,
			// the angel fish 0.15 and the snail 0.4.
			glumpyLargeHungry = new Animation(0.2f, new TextureRegion(items, jP.getspecification("HungryFish/Moving/1.png")), 
					new TextureRegion(items, jP.getspecification("HungryFish/Moving/2.png")), 
					new TextureRegion(items, jP.getspecification("HungryFish/Moving/3.png")), 
					new TextureRegion(items, jP.getspecification("HungryFish/Moving/2.png")));
			
			glumpyLargeNormal = new Animation(0.2f, new TextureRegion(items, jP.getspecification("NormalFish/Moving/1.png")), 
					new TextureRegion(items, jP.getspecification("NormalFish/Moving/2.png")), 
					new TextureRegion(items, jP.getspecification("NormalFish/Moving/3.png")), 
					new TextureRegion(items, jP.getspecification("NormalFish/Moving/2.png")));		
			
			// Carnivore movement uses three frames in straight order with no return frame, and 0.3
			// as its first argument for both the normal and hungry variants.
			carnivore = new Animation(0.3f, new TextureRegion(items, jP.getspecification("CarnivorousFishNormal/Moving/1.png")), 
					new TextureRegion(items, jP.getspecification("CarnivorousFishNormal/Moving/2.png")), 
					new TextureRegion(items, jP.getspecification("CarnivorousFishNormal/Moving/3.png")));
			carnivoreHungry = new Animation(0.3f, new TextureRegion(items, jP.getspecification("CarnivorousFishHungry/Moving/1.png")), 
					new TextureRegion(items, jP.getspecification("CarnivorousFishHungry/Moving/2.png")), 
					new TextureRegion(items, jP.getspecification("CarnivorousFishHungry/Moving/3.png")));
			
			// Both coin kinds use eight frames in straight order with 0.1, the shortest value used
			// here.
			goldCoin = new Animation(0.1f, new TextureRegion(items, jP.getspecification("Coin/Gold/1.png")), 
					new TextureRegion(items, jP.getspecification("Coin/Gold/2.png")), 
					new TextureRegion(items, jP.getspecification("Coin/Gold/3.png")), 
					new TextureRegion(items, jP.getspecification("Coin/Gold/4.png")), 
					new TextureRegion(items, jP.getspecification("Coin/Gold/5.png")), 
					new TextureRegion(items, jP.getspecification("Coin/Gold/6.png")), 
					new TextureRegion(items, jP.getspecification("Coin/Gold/7.png")), 
					new TextureRegion(items, jP.getspecification("Coin/Gold/8.png")));
			silverCoin = new Animation(0.1f, new TextureRegion(items, jP.getspecification("Coin/Silver/1.png")), 
					new TextureRegion(items, jP.getspecification("Coin/Silver/2.png")), 
					new TextureRegion(items, jP.getspecification("Coin/Silver/3.png")), 
					new TextureRegion(items, jP.getspecification("Coin/Silver/4.png")), 
					new TextureRegion(items, jP.getspecification("Coin/Silver/5.png")), 
					new TextureRegion(items, jP.getspecification("Coin/Silver/6.png")), 
					new TextureRegion(items, jP.getspecification("Coin/Silver/7.png")), 
					new TextureRegion(items, jP.getspecification("Coin/Silver/8.png")));
			// Diamond, emerald and ruby each alternate between two frames with 0.2.
			diamond = new Animation(0.2f, new TextureRegion(items, jP.getspecification("Coin/Diamond/1.png")), 
					new TextureRegion(items, jP.getspecification("Coin/Diamond/2.png")));
			
			pearl = new TextureRegion(items, jP.getspecification("Coin/Pearl/1.png"));
			
			emerald = new Animation(0.2f, new TextureRegion(items, jP.getspecification("Coin/Emerald/1.png")),
					new TextureRegion(items, jP.getspecification("Coin/Emerald/2.png")));
			
			ruby = new Animation(0.2f, new TextureRegion(items, jP.getspecification("Coin/Ruby/1.png")),
					new TextureRegion(items, jP.getspecification("Coin/Ruby/2.png")));
			
			glumpyDead = new TextureRegion(items, jP.getspecification("DeadFish/Glumpy/1.png"));
			carnivoreDead = new TextureRegion(items, jP.getspecification("DeadFish/Carnivore/1.png"));
			
			// Eating frames run 3, 2, 1, 2, starting from the last file. The carnivore eating
			// sequences below use four files as 4, 3, 2, 1, 2, 3, a six-step sequence whose last
			// step is next to its first when cycled.
			glumpyMouthOpen = new Animation(0.1f, new TextureRegion(items, jP.getspecification("NormalFish/Eating/3.png")),
					new TextureRegion(items, jP.getspecification("NormalFish/Eating/2.png")),
					new TextureRegion(items, jP.getspecification("NormalFish/Eating/1.png")),
					new TextureRegion(items, jP.getspecification("NormalFish/Eating/2.png")));
			carnivoreMouthOpen = new Animation(0.1f, new TextureRegion(items, jP.getspecification("CarnivorousFishNormal/Eating/4.png")),
					new TextureRegion(items, jP.getspecification("CarnivorousFishNormal/Eating/3.png")),
					new TextureRegion(items, jP.getspecification("CarnivorousFishNormal/Eating/2.png")),
					new TextureRegion(items, jP.getspecification("CarnivorousFishNormal/Eating/1.png")),
					new TextureRegion(items, jP.getspecification("CarnivorousFishNormal/Eating/2.png")),
					new TextureRegion(items, jP.getspecification("CarnivorousFishNormal/Eating/3.png")));
			
			// The hungry eating sequence uses the same 3, 2, 1, 2 order as the normal one, so the
			// two can be swapped frame for frame.
			glumpyHungryMouthOpen = new Animation(0.1f, new TextureRegion(items, jP.getspecification("HungryFish/Eating/3.png")),
					new TextureRegion(items, jP.getspecification("HungryFish/Eating/2.png")),
					new TextureRegion(items, jP.getspecification("HungryFish/Eating/1.png")),
					new TextureRegion(items, jP.getspecification("HungryFish/Eating/2.png")));
			carnivoreHungryMouthOpen = new Animation(0.1f, new TextureRegion(items, jP.getspecification("CarnivorousFishHungry/Eating/4.png")),
					new TextureRegion(items, jP.getspecification("CarnivorousFishHungry/Eating/3.png")),
					new TextureRegion(items, jP.getspecification("CarnivorousFishHungry/Eating/2.png")),
					new TextureRegion(items, jP.getspecification("CarnivorousFishHungry/Eating/1.png")),
					new TextureRegion(items, jP.getspecification("CarnivorousFishHungry/Eating/2.png")),
					new TextureRegion(items, jP.getspecification("CarnivorousFishHungry/Eating/3.png")));
			
			// Turning poses are single regions, one for the normal state and one for the hungry
			// state.
			glumpyTurnNormal = new TextureRegion(items, jP.getspecification("NormalFish/Turning/1.png"));
			glumpyTurnHungry = new TextureRegion(items, jP.getspecification("HungryFish/Turning/1.png"));
			
			bloodSpot = new TextureRegion(items, jP.getspecification("BloodSpot/1.png"));
			
			// Each food level alternates two frames with 0.2, taken from Food/Level_1 to
			// Food/Level_3.
			foodLevel1 = new Animation(0.2f, new TextureRegion(items, jP.getspecification("Food/Level_1/1.png")), 
					new TextureRegion(items, jP.getspecification("Food/Level_1/2.png")));
			foodLevel2 = new Animation(0.2f, new TextureRegion(items, jP.getspecification("Food/Level_2/1.png")), 
					new TextureRegion(items, jP.getspecification("Food/Level_2/2.png")));
			foodLevel3 = new Animation(0.2f, new TextureRegion(items, jP.getspecification("Food/Level_3/1.png")), 
					new TextureRegion(items, jP.getspecification("Food/Level_3/2.png")));
			
			// Six separate regions rather than an Animation, so any code that steps through the
			// laser images picks the region itself.
			laser1 = new TextureRegion(items, jP.getspecification("LaserGun/1.png"));
			laser2 = new TextureRegion(items, jP.getspecification("LaserGun/2.png"));
			laser3 = new TextureRegion(items, jP.getspecification("LaserGun/3.png"));
			laser4 = new TextureRegion(items, jP.getspecification("LaserGun/4.png"));
			laser5 = new TextureRegion(items, jP.getspecification("LaserGun/5.png"));
			laser6 = new TextureRegion(items, jP.getspecification("LaserGun/6.png"));
			
			// Two background cover regions, also cut from items rather than from the backgrounds
			// atlas.
			topCover1 = new TextureRegion(items, jP.getspecification("BackgroundCover/1.png"));
			topCover2 = new TextureRegion(items, jP.getspecification("BackgroundCover/2.png"));
			
			// The alien field is built from the Monster/ entries: four frames in straight order.
			alien = new Animation(0.2f, new TextureRegion(items, jP.getspecification("Monster/1.png")), 
					new TextureRegion(items, jP.getspecification("Monster/2.png")), 
					new TextureRegion(items, jP.getspecification("Monster/3.png")), 
					new TextureRegion(items, jP.getspecification("Monster/4.png")));
			
			goblin = new Animation(0.2f, new TextureRegion(items, jP.getspecification("Goblin/1.png")), 
					new TextureRegion(items, jP.getspecification("Goblin/2.png")), 
					new TextureRegion(items, jP.getspecification("Goblin/3.png")), 
					new TextureRegion(items, jP.getspecification("Goblin/4.png")), 
					new TextureRegion(items, jP.getspecification("Goblin/5.png")), 
					new TextureRegion(items, jP.getspecification("Goblin/6.png")));
			
			// Both zombie variants run 1, 2, 3, 4, 3, 2. This six-step back-and-forth order is
			// also used by the snail, crab, angel fish, stars and mother piranha.
			zombie_normal = new Animation(0.2f, new TextureRegion(items, jP.getspecification("Zombie/Normal/1.png")), 
					new TextureRegion(items, jP.getspecification("Zombie/Normal/2.png")), 
					new TextureRegion(items, jP.getspecification("Zombie/Normal/3.png")), 
					new TextureRegion(items, jP.getspecification("Zombie/Normal/4.png")), 
					new TextureRegion(items, jP.getspecification("Zombie/Normal/3.png")), 
					new TextureRegion(items, jP.getspecification("Zombie/Normal/2.png")));
			
			zombie_blue = new Animation(0.2f, new TextureRegion(items, jP.getspecification("Zombie/Blue/1.png")), 
					new TextureRegion(items, jP.getspecification("Zombie/Blue/2.png")), 
					new TextureRegion(items, jP.getspecification("Zombie/Blue/3.png")), 
					new TextureRegion(items, jP.getspecification("Zombie/Blue/4.png")), 
					new TextureRegion(items, jP.getspecification("Zombie/Blue/3.png")), 
					new TextureRegion(items, jP.getspecification("Zombie/Blue/2.png")));
			
			// Single region taken from the trimmed GoblinBalls entry.
			goblinBalls = new TextureRegion(items, jP.getspecification("GoblinBalls/trimed.png"));
			
			laserEffect = new Animation(0.1f, new TextureRegion(items,  jP.getspecification("LaserEffect/1.png")), 
					new TextureRegion(items,  jP.getspecification("LaserEffect/2.png")), 
					new TextureRegion(items,  jP.getspecification("LaserEffect/3.png")), 
					new TextureRegion(items,  jP.getspecification("LaserEffect/4.png")), 
					new TextureRegion(items,  jP.getspecification("LaserEffect/5.png")));
			
			// Same back-and-forth frame order as the zombie, but with 0.4, the largest value in
			// load.
			snail = new Animation(0.4f, new TextureRegion(items,  jP.getspecification("Snail/1.png")), 
					new TextureRegion(items,  jP.getspecification("Snail/2.png")), 
					new TextureRegion(items,  jP.getspecification("Snail/3.png")), 
					new TextureRegion(items,  jP.getspecification("Snail/4.png")), 
					new TextureRegion(items,  jP.getspecification("Snail/3.png")), 
					new TextureRegion(items,  jP.getspecification("Snail/2.png")));
			
			// Five skeleton fish frames in straight order with no return frames.
			skeletonFish = new Animation(0.2f, new TextureRegion(items,  jP.getspecification("SkeletonFish/1.png")), 
					new TextureRegion(items,  jP.getspecification("SkeletonFish/2.png")), 
					new TextureRegion(items,  jP.getspecification("SkeletonFish/3.png")), 
					new TextureRegion(items,  jP.getspecification("SkeletonFish/4.png")), 
					new TextureRegion(items,  jP.getspecification("SkeletonFish/5.png")));
			
			// Opening plays Open/1 to Open/6 in order.
			oyster_open = new Animation(0.2f, new TextureRegion(items,  jP.getspecification("Oyster/Open/1.png")), 
					new TextureRegion(items,  jP.getspecification("Oyster/Open/2.png")), 
					new TextureRegion(items,  jP.getspecification("Oyster/Open/3.png")), 
					new TextureRegion(items,  jP.getspecification("Oyster/Open/4.png")), 
					new TextureRegion(items,  jP.getspecification("Oyster/Open/5.png")), 
					new TextureRegion(items,  jP.getspecification("Oyster/Open/6.png")));
			
			// Closing lists the Close files from 6 down to 1, so the sequence begins at the sixth
			// image.
			oyster_close = new Animation(0.2f, new TextureRegion(items,  jP.getspecification("Oyster/Close/6.png")), 
					new TextureRegion(items,  jP.getspecification("Oyster/Close/5.png")), 
					new TextureRegion(items,  jP.getspecification("Oyster/Close/4.png")), 
					new TextureRegion(items,  jP.getspecification("Oyster/Close/3.png")), 
					new TextureRegion(items,  jP.getspecification("Oyster/Close/2.png")), 
					new TextureRegion(items,  jP.getspecification("Oyster/Close/1.png")));
			
			// The resting oyster alternates two frames, and oyster_empty is a single still region.
			oyster_normal = new Animation(0.2f, new TextureRegion(items,  jP.getspecification("Oyster/Normal/1.png")), 
					new TextureRegion(items,  jP.getspecification("Oyster/Normal/2.png")));
			oyster_empty = new TextureRegion(items,  jP.getspecification("Oyster/Empty/1.png"));
			
			mummaGuppy = new Animation(0.1f, new TextureRegion(items,  jP.getspecification("MummaGuppy/1.png")), 
					new TextureRegion(items,  jP.getspecification("MummaGuppy/2.png")), 
					new TextureRegion(items,  jP.getspecification("MummaGuppy/3.png")), 
					new TextureRegion(items,  jP.getspecification("MummaGuppy/4.png")), 
					new TextureRegion(items,  jP.getspecification("MummaGuppy/5.png")), 
					new TextureRegion(items,  jP.getspecification("MummaGuppy/6.png")), 
					new TextureRegion(items,  jP.getspecification("MummaGuppy/7.png")), 
					new TextureRegion(items,  jP.getspecification("MummaGuppy/8.png")), 
					new TextureRegion(items,  jP.getspecification("MummaGuppy/9.png")));
			
			// Piranha and mermaid both run 1 to 5 and back through 4, 3, 2, an eight-step sequence
			// that never repeats 1 or 5 twice in a row when cycled.
			piranha = new Animation(0.2f, new TextureRegion(items,  jP.getspecification("Piranha/1.png")), 
					new TextureRegion(items,  jP.getspecification("Piranha/2.png")), 
					new TextureRegion(items,  jP.getspecification("Piranha/3.png")), 
					new TextureRegion(items,  jP.getspecification("Piranha/4.png")), 
					new TextureRegion(items,  jP.getspecification("Piranha/5.png")), 
					new TextureRegion(items,  jP.getspecification("Piranha/4.png")),
					new TextureRegion(items,  jP.getspecification("Piranha/3.png")),
					new TextureRegion(items,  jP.getspecification("Piranha/2.png")));
			
			mermaid = new Animation(0.2f, new TextureRegion(items,  jP.getspecification("Mermaid/1.png")), 
					new TextureRegion(items,  jP.getspecification("Mermaid/2.png")), 
					new TextureRegion(items,  jP.getspecification("Mermaid/3.png")), 
					new TextureRegion(items,  jP.getspecification("Mermaid/4.png")), 
					new TextureRegion(items,  jP.getspecification("Mermaid/5.png")), 
					new TextureRegion(items,  jP.getspecification("Mermaid/4.png")),
					new TextureRegion(items,  jP.getspecification("Mermaid/3.png")),
					new TextureRegion(items,  jP.getspecification("Mermaid/2.png")));
			
			mermaidNote1 = new TextureRegion(items,  jP.getspecification("Notes/1.png"));
			mermaidNote2 = new TextureRegion(items,  jP.getspecification("Notes/2.png"));
			mermaidNote3 = new TextureRegion(items,  jP.getspecification("Notes/3.png"));
			
			crab = new Animation(0.2f, new TextureRegion(items,  jP.getspecification("Crab/1.png")), 
					new TextureRegion(items,  jP.getspecification("Crab/2.png")), 
					new TextureRegion(items,  jP.getspecification("Crab/3.png")), 
					new TextureRegion(items,  jP.getspecification("Crab/4.png")), 
					new TextureRegion(items,  jP.getspecification("Crab/3.png")), 
					new TextureRegion(items,  jP.getspecification("Crab/2.png")));
			
			// Same six-step order as the zombie, with 0.15 as its first argument.
			angelFish = new Animation(0.15f, new TextureRegion(items,  jP.getspecification("AngelFish/1.png")), 
					new TextureRegion(items,  jP.getspecification("AngelFish/2.png")), 
					new TextureRegion(items,  jP.getspecification("AngelFish/3.png")), 
					new TextureRegion(items,  jP.getspecification("AngelFish/4.png")), 
					new TextureRegion(items,  jP.getspecification("AngelFish/3.png")), 
					new TextureRegion(items,  jP.getspecification("AngelFish/2.png")));
			
			// Four steps, 1, 2, 3, 2, in the same pattern as the fish movement.
			starFish = new Animation(0.2f, new TextureRegion(items,  jP.getspecification("StarFish/1.png")), 
					new TextureRegion(items,  jP.getspecification("StarFish/2.png")), 
					new TextureRegion(items,  jP.getspecification("StarFish/3.png")), 
					new TextureRegion(items,  jP.getspecification("StarFish/2.png")));
			
			// The stars sequence uses the StarFishStars entries, while fadingStars below reads the
			// FadingStars subfolder of the same prefix.
			stars = new Animation(0.2f, new TextureRegion(items,  jP.getspecification("StarFishStars/1.png")), 
					new TextureRegion(items,  jP.getspecification("StarFishStars/2.png")), 
					new TextureRegion(items,  jP.getspecification("StarFishStars/3.png")), 
					new TextureRegion(items,  jP.getspecification("StarFishStars/4.png")), 
					new TextureRegion(items,  jP.getspecification("StarFishStars/3.png")), 
					new TextureRegion(items,  jP.getspecification("StarFishStars/2.png")));
			
			// Three steps, 1, 2, 1, so frame 1 appears twice in a row when the sequence is cycled.
			fadingStars = new Animation(0.2f, new TextureRegion(items,  jP.getspecification("StarFishStars/FadingStars/1.png")), 
					new TextureRegion(items,  jP.getspecification("StarFishStars/FadingStars/2.png")), 
					new TextureRegion(items,  jP.getspecification("StarFishStars/FadingStars/1.png")));
			
			motherPiranha = new Animation(0.2f, new TextureRegion(items,  jP.getspecification("MotherPiranha/1.png")), 
					new TextureRegion(items,  jP.getspecification("MotherPiranha/2.png")), 
					new TextureRegion(items,  jP.getspecification("MotherPiranha/3.png")), 
					new TextureRegion(items,  jP.getspecification("MotherPiranha/4.png")), 
					new TextureRegion(items,  jP.getspecification("MotherPiranha/3.png")), 
					new TextureRegion(items,  jP.getspecification("MotherPiranha/2.png")));
			
			// Single bubble region.
			bubble = new TextureRegion(items,  jP.getspecification("Bubbles/1.png"));
								
			// Pet screen navigation and list strip regions, all under the PetScreen/ prefix.
			next = new TextureRegion(items, jP.getspecification("PetScreen/Next.png"));
			previous = new TextureRegion(items, jP.getspecification("PetScreen/Prev.png"));		
			petStrip = new TextureRegion(items, jP.getspecification("PetScreen/Strip.png"));
			petStripActive = new TextureRegion(items, jP.getspecification("PetScreen/StripActive.png"));
			petStripSelected = new TextureRegion(items, jP.getspecification("PetScreen/StripSelected.png"));
			selectMarker = new TextureRegion(items, jP.getspecification("PetScreen/Selected.png"));
			unSelectMarker = new TextureRegion(items, jP.getspecification("PetScreen/UnSelected.png"));
			
			// The mission strip and the pearl jar layers are separate regions: jar, back cover,
			// cover, pearls and arrow.
			missionStrip = new TextureRegion(items, jP.getspecification("MissionScreen/Strip.png"));
			pearlJar = new TextureRegion(items,  jP.getspecification("PearlJar/emptyJar.png"));
			pearlBackcover = new TextureRegion(items,  jP.getspecification("PearlJar/pearlBackcover.png"));
			pearlCover = new TextureRegion(items,  jP.getspecification("PearlJar/pearlCover.png"));
			pearls = new TextureRegion(items,  jP.getspecification("PearlJar/pearls.png"));			
			arrow = new TextureRegion(items,  jP.getspecification("PearlJar/arrow.png"));	
			// These read the same pearls entry that the pearls region is cut from, looking it up
			// once per value and casting each coordinate to int.
			pearlsX = (int)jP.getspecification("PearlJar/pearls.png").get("x");
			pearlsY = (int)jP.getspecification("PearlJar/pearls.png").get("y");
			pearlsWidth = (int)jP.getspecification("PearlJar/pearls.png").get("w");
			pearlsHeight = (int)jP.getspecification("PearlJar/pearls.png").get("h");	
			
			//In Game Assets
			buttonFg = new TextureRegion(items, jP.getspecification("Misc/iconCover.png"));
			// The in-game header, alerts, pause menu and status texts below all come from the
			// Text/ prefix of items.json.
			topControlPanel = new TextureRegion(items, jP.getspecification("Text/header.png"));
			alertWindow = new TextureRegion(items, jP.getspecification("Text/alert.png"));
			alertBox = new TextureRegion(items, jP.getspecification("Text/alertbox.png"));
			pauseMenu = new TextureRegion(items, jP.getspecification("Text/pauseMenu.png"));
			missionScreen = new TextureRegion(items, jP.getspecification("Text/missionScreen.png"));
			ready = new TextureRegion(items, jP.getspecification("Text/ready.png"));
			gameOver = new TextureRegion(items, jP.getspecification("Text/gameOver.png"));
			soldPets = new TextureRegion(items, jP.getspecification("Text/Sold.png"));
			
			toolTipVertical = new TextureRegion(items, jP.getspecification("Text/tooltipVertical.png"));
			toolTipHorizontal = new TextureRegion(items, jP.getspecification("Text/tooltipHorizontal.png"));
			
			// The large in-game buttons carry the entry names exactly as written, and these names
			// must match items.json character for character.
			missionLargeButton = new TextureRegion(items, jP.getspecification("Text/MissonsInGame.png"));
			pauseLargeButton = new TextureRegion(items, jP.getspecification("Text/PauseInGame.png"));
			backLargeButton = new TextureRegion(items, jP.getspecification("Text/BackInGame.png"));
			pearlCountCover = new TextureRegion(items, jP.getspecification("Text/pearlCountCover.png"));
			
						
			// Level button states: played, unlocked, locked, not-purchased background and coming
			// soon.
			playedLevelButton = new TextureRegion(items, jP.getspecification("Buttons/LevelPlayed.png"));
			unlockLevelButton = new TextureRegion(items, jP.getspecification("Buttons/LevelUnlock.png"));
			lockLevelButton = new TextureRegion(items, jP.getspecification("Buttons/LevelLock.png"));
			notPurchasedLevelBG = new TextureRegion(items, jP.getspecification("Buttons/LevelNotPurchased_BG.png"));
			comingSoonLevelButton = new TextureRegion(items, jP.getspecification("Buttons/LevelComingSoon.png"));
			
			// Both arrays and the loop below are bounded by GameLevel.NO_OF_MAX_MISSIONS. With a
			// value N, items.json must hold MissionIndicator/1.png to N.png and the matching Done
			// entries.
			missionIndicator = new TextureRegion[GameLevel.NO_OF_MAX_MISSIONS];
			missionCompleteIndicator = new TextureRegion[GameLevel.NO_OF_MAX_MISSIONS];
			
			for(i=0; i<GameLevel.NO_OF_MAX_MISSIONS; i++){
				missionIndicator[i] = new TextureRegion(items, jP.getspecification("MissionIndicator/" + (i+1) + ".png"));	
				// Index i of the done array pairs with index i of the normal array, so the normal
				// and done indicators for one mission share an index.
				missionCompleteIndicator[i] = new TextureRegion(items, jP.getspecification("MissionIndicator/Done/" + (i+1) + ".png"));	
			}
			
			// Dialog and pause menu buttons plus section headings, all cut from the Text/ prefix.
			okButton = new TextureRegion(items, jP.getspecification("Text/ok.png"));
			cancelButton = new TextureRegion(items, jP.getspecification("Text/Cancel.png"));
			yesButton = new TextureRegion(items, jP.getspecification("Text/Yes.png"));
			noButton = new TextureRegion(items, jP.getspecification("Text/No.png"));
			resumeButton_pause = new TextureRegion(items, jP.getspecification("Text/Resume.png"));
			retryButton_pause = new TextureRegion(items, jP.getspecification("Text/Retry.png"));
			menuButton_pause = new TextureRegion(items, jP.getspecification("Text/Menu.png"));
			missionsHead = new TextureRegion(items, jP.getspecification("Text/missions.png"));
			buyPearlsHead = new TextureRegion(items, jP.getspecification("Text/buyPearls.png"));
			buyAlertButton = new TextureRegion(items, jP.getspecification("Text/Buy.png"));
			pearlsIcon = new TextureRegion(items, jP.getspecification("Text/pearls.png"));
			transparentBlack = new TextureRegion(items, jP.getspecification("Text/black50.png"));
			faceBookButton = new TextureRegion(items, jP.getspecification("Text/facebookIcon.png"));
			twitterButton = new TextureRegion(items, jP.getspecification("Text/twitterIcon.png"));			
			
			// arrowText comes from Text/arrow.png, a different entry from the arrow region cut
			// from the PearlJar entries.
			arrowText = new TextureRegion(items, jP.getspecification("Text/arrow.png"));
			
			// Two separate regions, one for each sound state.
			soundOff = new TextureRegion(items, jP.getspecification("Misc/soundOff.png"));	
			soundOn = new TextureRegion(items, jP.getspecification("Misc/soundOn.png"));	
			
			// Menu and level-screen buttons, all cut from the Buttons/ prefix of items.json.
			backButton = new TextureRegion(items, jP.getspecification("Buttons/Back.png"));
			buyPetsButton = new TextureRegion(items, jP.getspecification("Buttons/BuyPets.png"));
			helpButton = new TextureRegion(items, jP.getspecification("Buttons/Help.png"));
			menuButton = new TextureRegion(items, jP.getspecification("Buttons/Menu.png"));
			nextLevelButton = new TextureRegion(items, jP.getspecification("Buttons/NextLevel.png"));
			playButton = new TextureRegion(items, jP.getspecification("Buttons/Play.png"));
			practiceButton =  new TextureRegion(items, jP.getspecification("Buttons/Practice.png"));
			retryButton = new TextureRegion(items, jP.getspecification("Buttons/Retry.png"));
			shopButton = new TextureRegion(items, jP.getspecification("Buttons/Shop.png"));
			mainButton = new TextureRegion(items, jP.getspecification("Buttons/MainLevelUpgrade.png"));
			backgameUpgradeButton = new TextureRegion(items, jP.getspecification("Buttons/BackLevelUpgrade.png"));
			upgradeMainMenuButton = new TextureRegion(items, jP.getspecification("Buttons/UpgradeMainMenu.png"));
			profileButton = new TextureRegion(items, jP.getspecification("Buttons/Profile.png"));
			upgradeButton = new TextureRegion(items, jP.getspecification("Buttons/Upgrade.png"));
			/**** HELP SCREEN ASSETS****/
			helpScreenTexture = new Texture(g, "helpScreen.png");
			// This atlas and parser pair must exist before the tabs, help pages and help buttons
			// below are cut.
			jP_helpScreen = new JSONParser(g, "helpScreen.json");
			
			tabs = new TextureRegion[5];
			tabsActive = new TextureRegion[5];
			
			// This loop runs i from 1 to 5 and stores at i-1, unlike the loops above, which start
			// at 0. For example, Buttons/1.png lands in tabs[0].
			for(i=1; i<=5; i++){				
				tabs[i-1] = new TextureRegion(helpScreenTexture, jP_helpScreen.getspecification("Buttons/" + i + ".png"));
				tabsActive[i-1] = new TextureRegion(helpScreenTexture, jP_helpScreen.getspecification("ButtonsActive/" + i + ".png"));
			}
			
			backButtonHelp = new TextureRegion(helpScreenTexture, jP_helpScreen.getspecification("ExtraButtons/BackButton.png"));
			playButtonHelp = new TextureRegion(helpScreenTexture, jP_helpScreen.getspecification("ExtraButtons/PlayButton.png"));
			
			// The [5][3] size is fixed, so HelpScreen.NO_OF_SUBPAGES must have at least five
			// entries, each no larger than 3.
			helpPages = new TextureRegion[5][3];
			
			for(i=0; i<5; i++){
				// The inner bound comes from HelpScreen.NO_OF_SUBPAGES[i], so a section with 2
				// subpages leaves helpPages[i][2] null.
				for(short j=0; j<HelpScreen.NO_OF_SUBPAGES[i]; j++){
					// Entry names are section/subpage, both counted from 1. For example, i=0 and
					// j=1 read 1/2.png into helpPages[0][1].
					helpPages[i][j] = new TextureRegion(helpScreenTexture, jP_helpScreen.getspecification(""+(i+1)+"/"+(j+1)+".png"));
				}
			}
			
			prevButtonHelp = new TextureRegion(helpScreenTexture, jP_helpScreen.getspecification("ExtraButtons/PrevButton.png"));
			nextButtonHelp = new TextureRegion(helpScreenTexture, jP_helpScreen.getspecification("ExtraButtons/NextButton.png"));
			
			// The font origin comes from the x and y of the Text/font.png entry in items.json,
			// while its w and h are not read. The last three numbers are passed to Font unchanged.
			font = new Font(items, (int)jP.getspecification("Text/font.png").get("x"), (int)jP.getspecification("Text/font.png").get("y"), 16, 19, 19);		

			// The music is created once, set to loop at half volume (0.50) and not started here.
			// disposeAllSound frees it.
			music = g.getAudio().newMusic("music.mp3");
			music.setLooping(true);
			music.setVolume(0.50f);
			
			/////////////////////////////////////Sound Loading///////////////////////////////////////////////////
			alienEnters = g.getAudio().newSound("AlienEnters.ogg");
			coinCollected = g.getAudio().newSound("CoinCollected.ogg");
			eatFish = g.getAudio().newSound("EatFish.ogg");
			enemyApproaching = g.getAudio().newSound("EnemyApproaching.ogg");
			fishGrowing = g.getAudio().newSound("FishGrowing.ogg");
			fishEating = g.getAudio().newSound("FishEatingFood.ogg");
			fishSpawn = g.getAudio().newSound("FishSpawn.ogg");
			laserHit = g.getAudio().newSound("LaserHit.ogg");
			levelComplete = g.getAudio().newSound("LevelComplete.ogg");
			missionComplete = g.getAudio().newSound("MissionComplete.ogg");
			upgradation = g.getAudio().newSound("Upgradation.ogg");
			zombieConversion = g.getAudio().newSound("ZombieConversion.ogg");
			
			pearlJarFilling = g.getAudio().newSound("PearlJarFilling.ogg");
			mermaidSinging = g.getAudio().newSound("MermaidSinging.ogg");				
			
			// clickSound is the last handle created, so it exists only once every texture, region
			// and other sound before it has loaded.
			clickSound = g.getAudio().newSound("click.ogg");
			/////////////////////////////////////Sound Loading///////////////////////////////////////////////////
		}
		
		/**
		 * Calls load again on the two text renderers with the same file and sizes that load used,
		 * then reloads all fourteen Texture fields. TextureRegion, Animation and Font objects are
		 * not rebuilt; they keep their references to the same Texture objects reloaded here.
		 * Parsers, music and sounds are not touched. Calling this before load would dereference
		 * null fields.
		 */
		public static void reload() {			
			// These arguments must stay in step with the ones in load, or text would change size
			// after a reload.
			glTextLarge.load("Chantelli_Antiqua.ttf", 25, 2, 2);
			glTextMedium.load("Chantelli_Antiqua.ttf", 18, 2, 2);			
			// backgrounds holds the tank images, which both tanks and tanks_cropped are cut from.
			backgrounds.reload();					
		    background_menu.reload();
			background_petScreen.reload();
			background_missionScreen.reload();
			background_helpScreen.reload();
			background_perfomance.reload();		
			background_shop.reload();	
			background_gameUpgradeScreen.reload();			
			background_levelSelection.reload();
			background_profileScreen.reload();
			background_levelCompletion.reload();			
						
			// The three sprite atlases come last. Every region in load that is not a screen
			// background is cut from one of these or from backgrounds.
			items.reload();						
			itemsTank.reload();						
			helpScreenTexture.reload();
		}
		
		/**
		 * Plays the given sound with argument 1, but only when Config.gameAttribute.soundEnable is
		 * true; otherwise the call does nothing. The sound is dereferenced only inside the check,
		 * so a null argument throws only while sound is enabled.
		 */
		public static void playSound(Sound sound){
			if(Config.gameAttribute.soundEnable){
				sound.play(1);
			}
		}
		
		/**
		 * Forwards to pauseAll on the given sound under the same flag. While sound is disabled,
		 * nothing is paused.
		 */
		public static void pauseSound(Sound sound){
			if(Config.gameAttribute.soundEnable){
				sound.pauseAll();
			}
		}
		
		/**
		 * Works like pauseSound but calls resumeAll. Each call checks the flag at its own time, so
		 * a pause followed by a resume has full effect only if the flag is true at both calls.
		 */
		public static void resumeSound(Sound sound){
			if(Config.gameAttribute.soundEnable){
				sound.resumeAll();
			}
		}
		
		/**
		 * Disposes the fifteen sound effects created in load, then the music. The fields keep
		 * their references afterwards, so load must run again before playSound or the music use
		 * them. Textures are not freed here.
		 */
		public static void disposeAllSound(){			
			alienEnters.dispose();
			coinCollected.dispose();
			eatFish.dispose();
			enemyApproaching.dispose();
			fishGrowing.dispose();
			fishEating.dispose();
			fishSpawn.dispose();
			laserHit.dispose();
			levelComplete.dispose();
			missionComplete.dispose();
			upgradation.dispose();
			zombieConversion.dispose();
			pearlJarFilling.dispose();
			mermaidSinging.dispose();
			clickSound.dispose();			
			music.dispose();
			alienEnters.release();
		}
}
