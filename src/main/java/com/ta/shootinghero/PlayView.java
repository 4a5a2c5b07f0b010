/*
 * Runs one play session of a vertical shooter as a GameView: it opens on a character-select
 * screen, then plays stages in which timed monster waves, bullets, items, floating specials and
 * hit effects live in shared Vector banks. onUpdateGame advances whichever mode is active
 * (selection, pause, a timed ready/start/clear/game-over message, or live play) and resolves
 * bullet and item collisions against the player and monsters. onDrawGame paints the same state in
 * layers, with the HP, CP, bomb and score UI on top. Touch and back events switch between modes,
 * initStage loads each stage's background and monster list, and onDestroy releases everything
 * before the view is left through goToMenu.
 */
package com.ta.shootinghero;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;
import java.util.Vector;

//게임 실행 View
//이 View 가 실행될시 게임이 실행이되며 Menu로 나가면 게임이 종료됩니다(보류)
class PlayView extends GameView
{
	/**
	 * Four-frame selection animations, one per selectable character, indexed by charSelectIndex
	 * just like charSelectInfo and charSelectStand.
	 */
	Animation[] charSelectAni;//애니메이션 리소스

	/**
	 * Holds every monster of the current stage, including ones whose spawn time has not come yet;
	 * update and draw skip those until moveUnit reaches their getTime().
	 */
	Vector<Monster> monsters = new Vector<>();//현재 몬스터 뱅크
	/**
	 * Holds both player and monster bullets; isPlayerBullet decides whether a bullet is tested
	 * against the monsters or against the player.
	 */
	Vector<Bullet> bullets = new Vector<>();//현재 총알 뱅크
	Vector<Item> items = new Vector<>();//현재 생성된 아이템 개체들
	Vector<BombEffect> effects = new Vector<>();
	/**
	 * Floating objects added once per specialAdder period during live play; they are updated and
	 * drawn but take no part in the collision checks here.
	 */
	Vector<FloatObject> specials = new Vector<>();
	Random rand = new Random();
	/**
	 * Index 0 to 4 into the five character-select arrays; the arrow handlers in onTouchUp wrap it
	 * at both ends, and the confirmed value picks the player subclass.
	 */
	int charSelectIndex;//플레이어 선택 

	/**
	 * Paces the stage caption, start, clear and game-over messages with a 1000 period; it is reset
	 * on every message change so each message gets a full period.
	 */
	Timer readyTimer;
	/**
	 * 500-period timer shared by the CP-full blink during play and the pause caption blink; only
	 * one of the two modes updates it at a time.
	 */
	Timer blingTimer;
	Timer specialAdder;
	Bitmap startMessage; 
	Bitmap gameOver;
	Bitmap clearMessage;
	
	//캐릭터 선택에서 사용되는 이미지
	Bitmap charSelectBack;
	Bitmap charSelectFan;
	Bitmap charSelectLeft;
	Bitmap charSelectRight;
	Bitmap[] charSelectInfo;
	Bitmap[] charSelectStand;
	
	//pause, option 윈도우에서 사용되는 이미지
	Bitmap pauseMenu;
	Bitmap pauseOption;
	Bitmap pauseReturn;	
	Bitmap pauseExit;
	OptionWindow optionWindow;
	
	
	//게임 내에서 사용되는 UI 와 스테이지 이미지를 담은비트맵
	Bitmap backBitmap;
	Bitmap ui;
	Bitmap hp;
	Bitmap cp;
	Bitmap cpl;
	Bitmap bombItem;
	/**
	 * One caption per stage, indexed by nowStage, so stages 1 to 6 use entries 0 to 5.
	 */
	Bitmap[] stageInfo = new Bitmap[6];
	Bitmap text;
	Bitmap pauseInfo;

	
	/**
	 * Draws the score at (300,760) and the player level at (454,722) in onDrawGame.
	 */
	ScoreFont scoreFont;
	Player player;//플레이어 개체
	int score;//플레이어 점수
	/**
	 * Zero-based stage index, set by initStage to stageNum-1 and added to again in the clear
	 * handling.
	 */
	int nowStage;
	

	/**
	 * Modes are checked in this order: character select, then pause (with the option window as a
	 * sub-mode), otherwise live play or a message.
	 */
	boolean isCharSelectMode = true;
	boolean isPauseMenuMode = false;
	boolean pauseOptionMode;
	
	/**
	 * Message flags; while any is set, onUpdateGame only runs readyTimer and returns, freezing the
	 * field.
	 */
	boolean isGameOver;
	boolean isStageReady;
	boolean isStartMessage;
	boolean isClearMessage;
	
	boolean cplBling;
	boolean pauseBling;
	
	/**
	 * Set by picking up a bomb item; while it is true, or while the player is in hero mode, the
	 * bomb icon is drawn at the top right.
	 */
	boolean haveBomb;
	/**
	 * Horizontal offset of the scrolling text strip on the select screen, starting at 100 and
	 * wrapped back by 1600 whenever it passes -1600.
	 */
	float textStream; 
	/**
	 * Stage clock: dt times 1000 summed on each live frame and reset to 0 by initStage; a monster
	 * becomes active once its getTime() is at or below this value.
	 */
	float moveUnit;
	public PlayView(Context context) 
	{
		//기본 생성자
		super(context);
	}
	/**
	 * Returns the live bank rather than a copy, so additions and removals made by callers show up
	 * in the next update and draw pass.
	 */
	public Vector<Monster> getMonsterBank()
	{
		return monsters;
	}
	public Vector<Bullet> getBulletBank()
	{
		return bullets;
	}
	public Vector<Item> getItemBank()
	{
		return items;
	}
	
	/**
	 * Loads every bitmap, animation and sound the view uses, builds the timers, option window and
	 * score font, and finally prepares stage 1. initStage has to come last because it resets
	 * readyTimer, which is created earlier here; player is still null at that point, so initStage
	 * skips repositioning it.
	 */
	@Override
	public void onInitial() 
	{

		//캐릭터 고르기 창에서 사용될 이미지 및 좌우 화살표
		charSelectBack = getBitmap(R.drawable.char_background);
		charSelectFan = getBitmap(R.drawable.char_infor);
		charSelectInfo = new Bitmap[5];
		charSelectInfo[0] = getBitmap(R.drawable.char_rimain);
		charSelectInfo[1] = getBitmap(R.drawable.char_airsell);
		charSelectInfo[2] = getBitmap(R.drawable.char_calix);
		charSelectInfo[3] = getBitmap(R.drawable.char_sentrik);
		charSelectInfo[4] = getBitmap(R.drawable.char_gloria);
		
		charSelectStand = new Bitmap[5];
		charSelectStand[0] = getBitmap(R.drawable.rimain);
		charSelectStand[1] = getBitmap(R.drawable.airsell);
		charSelectStand[2] = getBitmap(R.drawable.calix);
		charSelectStand[3] = getBitmap(R.drawable.sentrik);
		charSelectStand[4] = getBitmap(R.drawable.gloria);
		
		charSelectAni = new Animation[5];
		charSelectAni[0] = new Animation(100,this,new int[]{R.drawable.rimain_1_1,R.drawable.rimain_1_2,R.drawable.rimain_1_3,R.drawable.rimain_1_4});
		charSelectAni[1] =  new Animation(100,this,new int[]{R.drawable.airsell_1_1,R.drawable.airsell_1_2,R.drawable.airsell_1_3,R.drawable.airsell_1_4});
		charSelectAni[2] =  new Animation(100,this,new int[]{R.drawable.calix_1_1,R.drawable.calix_1_2,R.drawable.calix_1_3,R.drawable.calix_1_4});
		charSelectAni[3] =  new Animation(100,this,new int[]{R.drawable.sentrik_1_1,R.drawable.sentrik_1_2,R.drawable.sentrik_1_3,R.drawable.sentrik_1_4});
		charSelectAni[4] =  new Animation(100,this,new int[]{R.drawable.gloria_1_1,R.drawable.gloria_1_2,R.drawable.gloria_1_3,R.drawable.gloria_1_4});

		charSelectLeft = getBitmap(R.drawable.left);
		charSelectRight = getBitmap(R.drawable.right);
		
		pauseMenu = getBitmap(R.drawable.popup_popup);
		pauseInfo =getBitmap(R.drawable.popup_pause);
		pauseReturn = getBitmap(R.drawable.popup_return);
		pauseOption = getBitmap(R.drawable.popup_option);
		pauseExit = getBitmap(R.drawable.popup_exit);
		blingTimer = new Timer(500);
		optionWindow = new OptionWindow(this);
		
		ui = getBitmap(R.drawable.ui_test);
		hp = getBitmap(R.drawable.hp);
		cp = getBitmap(R.drawable.changebar);
		cpl = getBitmap(R.drawable.change);
		bombItem = getBitmap(R.drawable.ui_boom);
		
		//현재 버젼에 쓰이는 모든 스테이지 정보 이미지를 가져옴
		stageInfo[0] = getBitmap(R.drawable.stage1);
		stageInfo[1] = getBitmap(R.drawable.stage2);
		stageInfo[2] = getBitmap(R.drawable.stage3);
		stageInfo[3] = getBitmap(R.drawable.stage4);
		stageInfo[4] = getBitmap(R.drawable.stage5);
		stageInfo[5] = getBitmap(R.drawable.stage6);

		//게임의 start, gameover, clear 메시지 이미지 
		startMessage = getBitmap(R.drawable.start);
		gameOver = getBitmap(R.drawable.gameover);
		clearMessage = getBitmap(R.drawable.clear);

		readyTimer = new Timer(1000);
		
		score=0;
		scoreFont = new ScoreFont(this);
		
		specialAdder = new Timer(1000);
		
		// Both sounds are preloaded because the select arrows play guided_bullet_explode and the
		// pause and option buttons play break_sound.
		loadSound(R.raw.break_sound);
		loadSound(R.raw.guided_bullet_explode);			
		
		text = getBitmap(R.drawable.text);
		textStream=100;
		
		initStage(1);
	}

	@Override
	public void onUpdateGame(float dt) 
	{

		// Live play and messages run only outside the select and pause screens; the else branch at
		// the end animates those two screens instead.
		if(isCharSelectMode==false && isPauseMenuMode==false)
		{
			//현재 준비 상태일경우 모든 상황을 멈추고 카운팅을 진행한후
			//팝업 메시지가 나오도록함
			if(isGameOver || isStageReady || isStartMessage || isClearMessage)
			{
				// One timer serves all four messages, and the if-chain gives the stage caption
				// priority over start, clear and game over, the same order onDrawGame uses.
				readyTimer.update(dt);
				if(isStageReady)
				{
					if(readyTimer.checkTimer())
					{
						// When the stage caption is done, the view switches to the start message
						// and restarts the timer so the start message also shows for a full
						// period.
						isStageReady=false;
						isStartMessage = true;
						readyTimer.reset();
					}
				}
				else if(isStartMessage)
				{
					if(readyTimer.checkTimer())
					{
						isStartMessage = false;
						readyTimer.reset();
					}
				}
				else if(isClearMessage)
				{
					// When the clear message ends, nowStage 5 (the sixth stage) saves the ranking
					// with stage number 6 and leaves for the menu; otherwise the next stage loads.
					// Example: clearing stage 2 leaves nowStage at 1, nowStage+=2 passes 3 to
					// initStage, and initStage stores nowStage 2.
					if(readyTimer.checkTimer())
					{
						// if clear level 6, save to ranking & exit 
						if(nowStage >= 5){
							StaticValues.saveRanking(getContext(), nowStage+1, score);
							goToMenu();
						}
						else
							initStage(nowStage+=2);
						readyTimer.reset();
					}
				}
				else if(isGameOver)
				{
					// Game over waits one period, then records the one-based stage number and the
					// score before leaving for the menu.
					if(readyTimer.checkTimer())
					{
						// save to ranking & exit 
						StaticValues.saveRanking(getContext(), nowStage+1, score);
						goToMenu();
						readyTimer.reset();
					}
				}
				// Returning here keeps monsters, bullets, items and the player frozen while a
				// message is on screen.
				return;
			}
			
			//일단의 시간 카운팅
			moveUnit+=dt*1000;

			player.onUpdateGame(dt);

			blingTimer.update(dt);
			// Flips the CP-full highlight every timer period; onDrawGame draws it only when CP is
			// exactly 100.
			if(blingTimer.checkTimer())
			{
				cplBling=!cplBling;
				blingTimer.reset();
			}
			
			specialAdder.update(dt);
			if(specialAdder.checkTimer())
			{
				
				// Adds one floating object per period, passing the one-based stage number.
				specials.add(new FloatObject(this, nowStage+1, false));
				specialAdder.reset();
			}
			
			//카피벡터를 이용한 몬스터 관리 및 그에따른 플레이어와 충돌 관리
			Vector<Monster> monsterTemp=new Vector<>(monsters);
			// Walks a snapshot so that monsters adding or removing entries in the shared bank
			// during their update do not shift this loop's indices; only monsters whose spawn time
			// has arrived are updated.
			for(int i=0;i<monsterTemp.size();i++)
			{			
				if(monsterTemp.get(i).getTime()<=moveUnit)
				{
					if(monsterTemp.get(i)!=null)
						monsterTemp.get(i).onUpdateGame(dt);
					else
						monsters.remove(i);
				}
			}	
			// An empty bank means every monster, the boss included, has left it, and this ends the
			// stage with the clear message.
			if(monsters.size()==0)
				isClearMessage = true;
				
			//카피벡터를 이용한 총알 관리 및 그에따른 플레이어와 충돌 관리
			Vector<Bullet> bulletTemp=new Vector<>(bullets);
			// A fresh monster snapshot is taken after the monster pass and used for the bullet hit
			// tests below.
			monsterTemp=new Vector<>(monsters);
			for(int i=0;i<bulletTemp.size();i++)
			{
				//자신이 플레이어가 발사한 총알인지 몬스터가 발사한 총알인지 판별후 그에따라 행동
				//플레이어가 발사한 총알일경우 몬스터와 충돌체크후 밖에 나갔는지 확인
				//몬스터가 발사한 총알일경우 플레이어와 충돌체크후 밖에 나갔는지 확인
				bulletTemp.get(i).onUpdateGame(dt);
				// Player bullets are tested against the monsters; any other bullet is tested only
				// against the player in the else branch.
				if(bulletTemp.get(i).isPlayerBullet())
				{
					for(int j=0;j<monsters.size();j++)
					{
						// A hit needs an active monster and a bullet still below the top edge; a
						// bullet at y 0 or above does not count.
						if(monsterTemp.get(j).getTime()<=moveUnit && bulletTemp.get(i).isCrashed(monsters.get(j)) && 
							!(bulletTemp.get(i).getY() <= 0) )
						{
							effects.add(new BombEffect(this,monsterTemp.get(j).getX(),monsterTemp.get(j).getY()));
							
							//몬스터의 체력을 플레이어의 공격력만큼 뺀다
							monsterTemp.get(j).setHP(monsterTemp.get(j).getHP()-bulletTemp.get(i).getAttackPoint());
							// A kill rolls nextInt(20), giving 0 to 19: 1 drops a bomb, 11 a
							// potion and 18 a level-up, so each has a 1 in 20 chance and 17 rolls
							// in 20 drop nothing.
							if(monsterTemp.get(j).getHP()<=0)
							{
								//몬스터가 죽을경우 아이템을 드랍할 확률을 생성하고
								//해당 확률과 근접할경우 해당 아이템을 드랍한다
								//예 : 전체 20에서 1이출력될경우 폭탄템 드랍
								switch(rand.nextInt(20))
								{
									case 1:
										items.add(new BombItem(this,monsterTemp.get(j).getX(),monsterTemp.get(j).getY()));
										break;
									case 11:
										items.add(new PotionItem(this,monsterTemp.get(j).getX(),monsterTemp.get(j).getY()));
										break;
									case 18:
										items.add(new LevelUpItem(this,monsterTemp.get(j).getX(),monsterTemp.get(j).getY()));
										break;
								}
							}
							//전문가(specialist) 총알의 경우 모든총알이 동일하게 삭제가되므로
							//전문가가 아닌경우에는 하나의 총알만 삭제를 시킨다
							if(bulletTemp.get(i).isSpecialist() == false)
								bullets.remove(bulletTemp.get(i));
							else if(bulletTemp.get(i).isAirsellBullet())
							{
								// For Airsell specialist bullets, the first bullet in the snapshot
								// that crashes with the hitting one is removed and the search
								// stops; other specialist bullets are not removed here.
								for(int k=0;k<bulletTemp.size();k++)
								{
									if(bulletTemp.get(k).isCrashed(bulletTemp.get(i)) == true)
									{
										bullets.remove(bulletTemp.get(k));
										break;
									}
								}
							}
							//맞은지 확률을 플레이어의 변신게이지에 5%올려준다
							player.setCP(player.getCP()+5);
							// Every monster hit, fatal or not, fills 5 CP and adds 20 points.
							score+=20;
							
							playSound(R.raw.damage);
							// Stops after the first monster hit, so one bullet damages at most one
							// monster per frame.
							break;
						}
					}
				}
				else if(bulletTemp.get(i).isCrashed(player))
				{
					effects.add(new BombEffect(this,player.getX(),player.getY()));
				
					//만일 플레이어의 레벨이 캘릭터고 쉴드가 1개이상일경우
					//데미지를 입지않으며 아닐경우 총알의 데메지만큼 감소
					if(player.isCalix() && ((CalixPlayer)player).shieldCount > 0)
					   ((CalixPlayer)player).shieldCount--;
					else
						player.setHP(player.getHP()-bulletTemp.get(i).getAttackPoint());
					
					// The spider slowdown applies even when a Calix shield absorbed the damage,
					// because it is checked outside the shield branch.
					if(bulletTemp.get(i).isSpiderBullet()){
						//spider bullet hit player, speed cut.
						player.downingSpeed();			
					}
					
					playSound(R.raw.damage);
					score+=5;
					// In this branch the enemy bullet is always removed after hitting the player,
					// and the hit still adds 5 points to the score.
					bullets.remove(bulletTemp.get(i));
					
					vibrate(100);//진동
					continue;
				} 
			}

			// Specials are updated from a snapshot in the same way as the other banks.
			Vector<FloatObject> specialTemp=new Vector<>(specials);
			for(int i=0;i<specialTemp.size();i++)
				specialTemp.get(i).onUpdateGame(dt);
			
			//카피 벡터를 이용한 아이템 관리
			Vector<Item> itemTemp=new Vector<>(items);
			for(int i=0;i<itemTemp.size();i++)
			{
				itemTemp.get(i).onUpdateGame(dt);
				// Picked-up items act by getMyType(): 0 sets haveBomb (+10 points), 1 adds 10 HP
				// (+20), 2 raises the level by one (+30) and, for Calix, sets the shield count;
				// any other type only removes the item.
				if(itemTemp.get(i).isCrashed(player))//플레이어와 닿일경우 
				{
					//아이템 별로 그에해당하는 스킬 충전
					//폭탄의 경우 1획득후 1개가 바로 충전되며 더이상 아이템보드에서 무시됨
					//HP의 경우 해당 양만큼 플레이어 HP를 회복시킴
					//플레이어 레벨업의 경우 플레이어의 레벨을 한단계 상승시킴
					switch(itemTemp.get(i).getMyType())
					{
					case 0:
						haveBomb = true;
						score+=10;
						break;
					case 1:
						player.setHP(player.getHP()+10);
						score+=20;
						break;
					case 2:
						score+=30;
						player.setPlayerLevel(player.getPlayerLevel()+1);
						// Example: going from level 2 to 3 gives a Calix player 2 shields,
						// replacing any shields left over rather than adding to them.
						if(player.isCalix())
							((CalixPlayer)player).shieldCount = player.getPlayerLevel()-1;
						break;
					}

					items.remove(itemTemp.get(i));
				}
			}

			// Effects are only advanced here; a BombEffect is added above on every bullet hit.
			Vector<BombEffect> effectTemp=new Vector<>(effects);
			for(int i=0;i<effectTemp.size();i++)
			{
				effectTemp.get(i).onUpdateGame(dt);
			}
		}
		else
		{
			if(isCharSelectMode){
				// Only the currently shown character's animation advances.
				charSelectAni[charSelectIndex].animate(dt);
				// Scrolls the strip left by 30 per unit of dt and jumps it back by 1600 once it
				// passes -1600, which keeps it within one strip width.
				textStream-=dt*30;
				if(textStream<-1600)
					textStream+=1600;
			}else if(isPauseMenuMode){
				// The pause caption blinks on the same 500 timer that drives the CP highlight
				// during play.
				blingTimer.update(dt);
				if(blingTimer.checkTimer())
				{
					pauseBling = !pauseBling;
					blingTimer.reset();
				}
			}
		}
		
	}

	/**
	 * Paints back to front: background, specials, bullets, active monsters, items, player and
	 * effects, then the UI and at most one overlay message or the pause popup. During character
	 * select it paints the selection screen instead.
	 */
	@Override
	public void onDrawGame(Canvas canvas, Paint paint, float dt) 
	{
		if(isCharSelectMode==false)
		{

			canvas.drawBitmap(backBitmap,0, 0,paint);

			for(int i=0;i<specials.size();i++)
				specials.get(i).onDrawGame(canvas,paint,dt);
			
			for(int i=0;i<bullets.size();i++)
				bullets.get(i).onDrawGame(canvas,paint,dt);
			for(int i=0;i<monsters.size();i++)
			{
				// Monsters whose spawn time is still ahead of moveUnit stay invisible, matching
				// the update pass.
				if(monsters.get(i).getTime()<=moveUnit)
					monsters.get(i).onDrawGame(canvas,paint,dt);
			}
			for(int i=0;i<items.size();i++)
			{
				items.get(i).onDrawGame(canvas,paint,dt);
			}
			player.onDrawGame(canvas,paint,dt);
			for(int i=0;i<effects.size();i++)
				effects.get(i).onDrawGame(canvas,paint,dt);
			
			// Three heart bars each cover 20 HP and are drawn at x 12, 96 and 178, with a partial
			// bar clipped from the bottom up. Example: with bar height h and HP 30, the first bar
			// is full, the second is clipped from h+12-h/2 so its lower half shows, and the third
			// gets a top below its bottom so nothing shows.
			canvas.drawBitmap(ui, 0, 0, paint);
			// Each save/restore pair limits the clip to one bar, so later bars and drawings are
			// not cut.
			canvas.save();
			if(player.getHP()>=20)
				canvas.clipRect(12,12,hp.getWidth()+12,hp.getHeight()+12);
			else
				canvas.clipRect(12,hp.getHeight()+12-(float)player.getHP()/20.0f*hp.getHeight(),hp.getWidth()+12,hp.getHeight()+12);
			canvas.drawBitmap(hp, 12,12, paint);
			canvas.restore();
			canvas.save();
			if(player.getHP()>=40)
				canvas.clipRect(96,12,hp.getWidth()+96,hp.getHeight()+12);
			else
				canvas.clipRect(96,hp.getHeight()+12-(float)(player.getHP()-20)/20.0f*hp.getHeight(),hp.getWidth()+96,hp.getHeight()+12);
			canvas.drawBitmap(hp, 96,12, paint);
			canvas.restore();
			canvas.save();
			if(player.getHP()>=60)
				canvas.clipRect(178,12,hp.getWidth()+178,hp.getHeight()+12);
			else
				canvas.clipRect(178,hp.getHeight()+12-(float)(player.getHP()-40)/20.0f*hp.getHeight(),hp.getWidth()+178,hp.getHeight()+12);
			canvas.drawBitmap(hp, 178,12, paint);
			canvas.restore();
			canvas.save();
			// CP from 0 to 100 maps linearly onto the bar width; for example, CP 50 shows the left
			// half of the change bar.
			canvas.clipRect(12,762,(float)player.getCP()/100.0f*cp.getWidth()+12,cp.getHeight()+762);
			canvas.drawBitmap(cp, 12,762, paint);
			canvas.restore();
			// The full-CP highlight blinks with cplBling and is hidden in hero mode.
			if(player.getCP()==100 && !player.isHeroMode && cplBling)
				canvas.drawBitmap(cpl, 5,755, paint);
			if(haveBomb || player.isHeroMode)
				canvas.drawBitmap(bombItem, 380, 15, paint);
			scoreFont.draw(canvas,paint,score,300,760);
			scoreFont.drawSome(canvas, paint, player.getPlayerLevel(),454,722);
			
			// Only one overlay is drawn per frame, centred on (240,400), in the same priority
			// order onUpdateGame uses; the pause popup appears only when no message is up.
			if(isStageReady)
				canvas.drawBitmap(stageInfo[nowStage], 240-stageInfo[nowStage].getWidth()/2,400 - stageInfo[nowStage].getHeight()/2, paint);
			else if(isStartMessage)
				canvas.drawBitmap(startMessage,240-startMessage.getWidth()/2,400-startMessage.getHeight()/2,paint);
			else if(isClearMessage)
				canvas.drawBitmap(clearMessage,240-clearMessage.getWidth()/2,400-clearMessage.getHeight()/2,paint);
			else if(isGameOver)
				canvas.drawBitmap(gameOver,240-gameOver.getWidth()/2,400-gameOver.getHeight()/2,paint);
			else if(isPauseMenuMode)
			{
				// The popup is right-aligned to x 480, and its three buttons sit at y 370, 450 and
				// 530, the same bands that onTouchUp tests.
				canvas.drawBitmap(pauseMenu,480 - pauseMenu.getWidth(),400-pauseMenu.getHeight()/2,paint);
				if(pauseBling)
					canvas.drawBitmap(pauseInfo,240-pauseInfo.getWidth()/2+20,290, paint);
				canvas.drawBitmap(pauseReturn,240-pauseReturn.getWidth()/2+20,370, paint);
				canvas.drawBitmap(pauseOption,240-pauseOption.getWidth()/2+20,450, paint);
				canvas.drawBitmap(pauseExit,240-pauseExit.getWidth()/2+20,530, paint);
				if(pauseOptionMode){
					// The option window is drawn over the pause popup while it is open.
					optionWindow.onDrawGame(canvas, paint, dt);
				}
			}
		}
		else
		{
			// The select screen shows the background, the chosen character's standing image
			// centred on x 240, its info panel and animation, and both arrows.
			canvas.drawBitmap(charSelectBack,0,0, paint);
			canvas.drawBitmap(charSelectStand[charSelectIndex],240 - (charSelectStand[charSelectIndex].getWidth()/2),0, paint);
			canvas.drawBitmap(charSelectFan,0,400,paint);
			canvas.drawBitmap(charSelectInfo[charSelectIndex],17,441,paint);
			canvas.drawBitmap(charSelectAni[charSelectIndex].currentBitmap(),297-5,600+5, paint);
			canvas.drawBitmap(charSelectLeft,20,120,paint);
			canvas.drawBitmap(charSelectRight,380,120,paint);
			
			// Two copies are drawn 1600 apart, so the strip wraps without a gap while textStream
			// moves between 0 and -1600.
			canvas.drawBitmap(text,textStream,0,paint);
			canvas.drawBitmap(text,1600+textStream,0,paint);
		}	
	}

	/**
	 * Releases the player, every bitmap, every bank entry and the helper objects, then nulls the
	 * references before calling the superclass cleanup; afterwards the banks and bitmaps are null,
	 * so the view is not to be updated or drawn again.
	 */
	@Override
	public void onDestroy() 
	{
		if(player!=null){
			player.release();
			player=null;
		}
		ui.recycle(); bombItem.recycle(); bombItem = null; ui=null;
		hp.recycle(); cp.recycle(); cpl.recycle(); cpl=null; cp=null; hp=null;
		startMessage.recycle(); gameOver.recycle(); clearMessage.recycle(); pauseInfo.recycle();
		startMessage=null; gameOver=null; clearMessage=null; pauseInfo=null;
		// The loop bound of 6 matches the six stage captions loaded in onInitial.
		for(int i=0;i<6;i++)
			stageInfo[i].recycle();
		if(backBitmap!=null)
			backBitmap.recycle();
		backBitmap = null;

		//모든 monsters, effects, bullets, items, specials 를 시스템상 release 후
		//변수 해제
		while(monsters.size()!=0)
			monsters.remove(0).release();
		while(bullets.size()!=0)
			bullets.remove(0).release();
		while(effects.size()!=0)
			effects.remove(0).release();
		while(items.size()!=0)
			items.remove(0).release();
		while(specials.size()!=0)
			specials.remove(0).release();
		
		// The banks are nulled only after the loops above have removed and released each entry one
		// by one from the front.
		monsters = null;
		bullets = null;
		effects = null;
		items = null;
		specials = null;		
		
		//캐릭터 선택에 사용된 모든 비트맵을 release 후 변수 해제
		if(charSelectBack!=null)
			charSelectBack.recycle();
		charSelectBack = null;
		
		if(charSelectFan!=null)
			charSelectFan.recycle();
		charSelectFan = null;	
		
		// All three select arrays are five long, so they are walked together and each entry is
		// released and cleared.
		if(charSelectAni!=null && charSelectInfo!=null && charSelectStand!=null)
		{
			for(int i=0;i<5;i++)
			{
				charSelectInfo[i].recycle();
				charSelectAni[i].release();
				charSelectStand[i].recycle();
				
				charSelectStand[i]=null;
				charSelectInfo[i]=null;
				charSelectAni[i]=null;
			}
		}
		charSelectAni = null;
		charSelectInfo = null;
		charSelectStand = null;
		
		if(charSelectLeft!=null){
			charSelectLeft.recycle();
			charSelectLeft = null;
		}			
		if(charSelectRight!=null){
			charSelectRight.recycle();
			charSelectRight = null;
		}
		
		scoreFont.release();
		scoreFont = null;
		
		pauseMenu.recycle();
		pauseMenu = null;		
		
		pauseReturn.recycle();
		pauseOption.recycle();
		pauseExit.recycle();
		
		pauseExit = null;
		pauseOption = null;
		pauseReturn = null;

		optionWindow.release();
		optionWindow = null;		
		
		text.recycle();
		text = null;
		super.onDestroy();
	}

	/**
	 * Touches reach the player only outside the select and pause screens, which includes the time
	 * while a message is shown.
	 */
	@Override
	public void onTouchDown(int idx, float x, float y) 
	{
		if(isCharSelectMode==false && isPauseMenuMode == false){
			player.onTouchDown(idx,x,y);
		}
	}

	@Override
	public void onTouchMove(int idx, float x, float y) 
	{
		if(isCharSelectMode==false && isPauseMenuMode == false){
			player.onTouchMove(idx,x,y);
		}
	}

	@Override
	public void onTouchUp(int idx, float x, float y) 
	{
		if(isCharSelectMode==false && isPauseMenuMode == false){
			player.onTouchUp(idx,x,y);
		}
		else if(isCharSelectMode)
		{
			//왼쪽 화살표
			if(x <= 100 && 20 <= x && y <= 320 && 120 <= y)
			{
				// Left arrow area is x 20 to 100, y 120 to 320; stepping left from 0 wraps to 4.
				playSound(R.raw.guided_bullet_explode);
				if(charSelectIndex != 0)
					charSelectIndex--;
				else
					charSelectIndex = 4;
			}
			//오른쪽 화살표
			else if(x <= 460 && 380 <= x && y <= 320 && 120 <= y)
			{
				// Right arrow area is x 380 to 460, same height band; stepping right from 4 wraps
				// to 0.
				playSound(R.raw.guided_bullet_explode);
				if(charSelectIndex != 4)
					charSelectIndex++;
				else
					charSelectIndex = 0;
			}
			
			// Tapping the standing character area (x 120 to 320, y 0 to 400) builds the matching
			// player subclass and leaves select mode; neither arrow area overlaps it, so one tap
			// never both changes and confirms the choice.
			if(x <= 240+80 && 240-120 <= x && y <= 0+400 && 0 <= y)
			{
				switch(charSelectIndex)
				{
				case 0:
					player = new RemeinPlayer(this);
					break;
				case 1:
					player = new AirsellPlayer(this);
					break;
				case 2:
					player = new CalixPlayer(this);
					break;
				case 3:
					player = new SentrikPlayer(this);
					break;
				case 4:
					player = new GloriaPlayer(this);
					break;
				default:
					goToMenu();
					return;
				}
				isCharSelectMode=false;
			}
			
		}
		else if(isPauseMenuMode){
			// Without the option window, three bands at x 177 to 342, each 45 high, starting at y
			// 370, 450 and 530, resume play, open options or exit. The checks are independent ifs,
			// but the bands do not overlap.
			if(!pauseOptionMode){
				//resume
				if(x <= 342 && 177 <= x && y <= 370+45 && 370 <= y){
					playSound(R.raw.break_sound);
					isPauseMenuMode=false;
				}
				//option
				if(x <= 342 && 177 <= x && y <= 450+45 && 450 <= y){
					playSound(R.raw.break_sound);
					pauseOptionMode=true;
				}
				//exit
				if(x <= 342 && 177 <= x && y <= 530+45 && 530 <= y){
					playSound(R.raw.break_sound);
					goToMenu();
				}
	
			}else{
				// With options open, the touch goes to the option window first; the band x 180 to
				// 305, y 530 to 565 then closes it.
				optionWindow.onTouchUp(idx, x, y);
				if(x <= 305 && 360/2 <= x && y <= 530+70/2 && 530 <= y){
					playSound(R.raw.break_sound);
					pauseOptionMode = false;
				}
			}

		}
		
	}
	
	/**
	 * Resets the message flags and stage clock so the stage caption shows first, clears bullets,
	 * effects, items and specials, swaps the background and appends the stage's monsters with
	 * their spawn times. Monsters are not cleared here, so the new list is added to whatever the
	 * bank still holds.
	 */
	public void initStage(int stageNum)
	{
		nowStage=stageNum-1;
		isGameOver = false;
		// The caption timer restarts so the stage caption gets a full period.
		readyTimer.reset();
		isStageReady = true;
		isStartMessage = false;
		isClearMessage = false;
		moveUnit = 0;
		
		while(bullets.size()!=0)
			bullets.remove(0).release();
		while(effects.size()!=0)
			effects.remove(0).release();
		while(items.size()!=0)
			items.remove(0).release();
		while(specials.size()!=0)
			specials.remove(0).release();
		
		if(backBitmap!=null)
			backBitmap.recycle();
		backBitmap = null;
		// Player is null on the first call from onInitial, before a character is chosen; later
		// stages move the player back to (240,600) and call speedReset.
		if(player!=null)
		{
			player.setX(240);
			player.setY(600);
			player.speedReset();
		}

		// Only stage numbers 1 to 6 have cases; each adds its regular monsters in non-decreasing
		// spawn-time order and its boss last, with the latest time.
		switch(stageNum)
		{
		case 1:
			backBitmap = getBitmap(R.drawable.background01);
			monsters.add(new ChickEnermy(this,0,1000));
			monsters.add(new ChickEnermy(this,1,1000));
			monsters.add(new ChickEnermy(this,2,3000));
			monsters.add(new ChickEnermy(this,0,5000));
			monsters.add(new ChickEnermy(this,2,5000));
			monsters.add(new ChickEnermy(this,0,7000));
			monsters.add(new ChickEnermy(this,2,7000));
			monsters.add(new ChickEnermy(this,0,9000));
			monsters.add(new ChickEnermy(this,1,9000));
			monsters.add(new ChickEnermy(this,2,9000));
			monsters.add(new ChickEnermy(this,0,11000));
			monsters.add(new ChickEnermy(this,1,11000));
			monsters.add(new ChickEnermy(this,2,13000));
			monsters.add(new ChickEnermy(this,2,15000));
			monsters.add(new ChickEnermy(this,0,17000));
			monsters.add(new ChickEnermy(this,0,19000));
			monsters.add(new ChickEnermy(this,0,21000));
			monsters.add(new ChickEnermy(this,1,23000));
			monsters.add(new ChickEnermy(this,1,25000));
			monsters.add(new ChickEnermy(this,1,27000));
			monsters.add(new ChickEnermy(this,2,29000));
			monsters.add(new ChickEnermy(this,2,31000));
			monsters.add(new ChickEnermy(this,2,33000));
			monsters.add(new ChickEnermy(this,0,35000));
			monsters.add(new ChickEnermy(this,1,35000));
			monsters.add(new ChickEnermy(this,2,35000));
			// The boss spawns at 38000, 3000 after the last regular wave at 35000.
			monsters.add(new ChickenBoss(this,38000));
			
			break;
		case 2:
			backBitmap = getBitmap(R.drawable.background02);
			monsters.add(new SquirrelEnermy(this,3,1000));
			monsters.add(new SquirrelEnermy(this,4,1000));
			monsters.add(new SquirrelEnermy(this,3,3000));
			monsters.add(new SquirrelEnermy(this,4,3000));
			monsters.add(new SquirrelEnermy(this,3,5000));
			monsters.add(new SquirrelEnermy(this,4,5000));
			monsters.add(new SquirrelEnermy(this,2,5000));
			monsters.add(new SquirrelEnermy(this,2,7000));
			monsters.add(new SquirrelEnermy(this,2,9000));
			monsters.add(new SquirrelEnermy(this,3,11000));
			monsters.add(new SquirrelEnermy(this,4,11000));
			monsters.add(new SquirrelEnermy(this,3,13000));
			monsters.add(new SquirrelEnermy(this,4,13000));
			monsters.add(new SquirrelEnermy(this,3,15000));
			monsters.add(new SquirrelEnermy(this,3,15000));
			monsters.add(new SquirrelEnermy(this,4,17000));
			monsters.add(new SquirrelEnermy(this,4,19000));
			monsters.add(new SquirrelEnermy(this,3,21000));
			monsters.add(new SquirrelEnermy(this,4,21000));
			monsters.add(new SquirrelEnermy(this,3,23000));
			monsters.add(new SquirrelEnermy(this,4,23000));
			monsters.add(new SquirrelEnermy(this,3,25000));
			monsters.add(new SquirrelEnermy(this,3,27000));
			monsters.add(new SquirrelEnermy(this,4,29000));
			monsters.add(new SquirrelEnermy(this,4,31000));
			
			monsters.add(new OrientalisBoss(this,33000));
			break;
		case 3:
			backBitmap = getBitmap(R.drawable.background03);
			monsters.add(new FishEnermy(this,5,1000));
			monsters.add(new FishEnermy(this,6,1000));
			monsters.add(new FishEnermy(this,5,3000));
			monsters.add(new FishEnermy(this,6,3000));
			monsters.add(new FishEnermy(this,3,5000));
			monsters.add(new FishEnermy(this,4,5000));
			monsters.add(new FishEnermy(this,2,7000));
			monsters.add(new FishEnermy(this,2,9000));
			monsters.add(new FishEnermy(this,2,11000));
			monsters.add(new FishEnermy(this,3,13000));
			monsters.add(new FishEnermy(this,4,13000));
			monsters.add(new FishEnermy(this,5,15000));
			monsters.add(new FishEnermy(this,5,17000));
			monsters.add(new FishEnermy(this,6,17000));
			monsters.add(new FishEnermy(this,6,19000));
			monsters.add(new FishEnermy(this,0,21000));
			monsters.add(new FishEnermy(this,1,21000));
			monsters.add(new FishEnermy(this,0,23000));
			monsters.add(new FishEnermy(this,1,23000));
			monsters.add(new FishEnermy(this,2,25000));
			monsters.add(new FishEnermy(this,5,27000));
			monsters.add(new FishEnermy(this,6,27000));
			monsters.add(new FishEnermy(this,3,29000));
			monsters.add(new FishEnermy(this,4,29000));
			monsters.add(new FishEnermy(this,3,31000));
			monsters.add(new FishEnermy(this,6,31000));
			monsters.add(new FishEnermy(this,4,33000));
			monsters.add(new FishEnermy(this,5,33000));
			
			monsters.add(new SharkBoss(this,35000));
			break;
		case 4:
			backBitmap = getBitmap(R.drawable.background04);
			monsters.add(new SpiderEnermy(this,3,1000));
			monsters.add(new SpiderEnermy(this,4,1000));
			monsters.add(new SpiderEnermy(this,3,3000));
			monsters.add(new SpiderEnermy(this,4,3000));
			monsters.add(new SpiderEnermy(this,3,5000));
			monsters.add(new SpiderEnermy(this,4,5000));
			monsters.add(new SpiderEnermy(this,5,5000));
			monsters.add(new SpiderEnermy(this,6,5000));
			monsters.add(new SpiderEnermy(this,2,7000));
			monsters.add(new SpiderEnermy(this,2,9000));
			monsters.add(new SpiderEnermy(this,2,11000));
			monsters.add(new SpiderEnermy(this,3,13000));
			monsters.add(new SpiderEnermy(this,4,13000));
			monsters.add(new SpiderEnermy(this,3,15000));
			monsters.add(new SpiderEnermy(this,4,15000));
			monsters.add(new SpiderEnermy(this,3,17000));
			monsters.add(new SpiderEnermy(this,3,19000));
			monsters.add(new SpiderEnermy(this,4,21000));
			monsters.add(new SpiderEnermy(this,4,23000));
			monsters.add(new SpiderEnermy(this,3,24000));
			monsters.add(new SpiderEnermy(this,4,25000));
			monsters.add(new SpiderEnermy(this,5,26000));
			monsters.add(new SpiderEnermy(this,6,26000));
			monsters.add(new SpiderEnermy(this,2,27000));
			monsters.add(new SpiderEnermy(this,3,29000));
			monsters.add(new SpiderEnermy(this,4,29000));
			monsters.add(new SpiderEnermy(this,3,31000));
			monsters.add(new SpiderEnermy(this,4,31000));
			monsters.add(new SpiderEnermy(this,5,33000));
			monsters.add(new SpiderEnermy(this,6,33000));
			
			monsters.add(new SpiderBoss(this,35000));
			break;
		case 5:
			backBitmap = getBitmap(R.drawable.background05);
			monsters.add(new LizardEnermy(this,0,1000));
			monsters.add(new LizardEnermy(this,1,1000));
			monsters.add(new LizardEnermy(this,2,3000));
			monsters.add(new LizardEnermy(this,3,5000));
			monsters.add(new LizardEnermy(this,4,5000));
			monsters.add(new LizardEnermy(this,5,7000));
			monsters.add(new LizardEnermy(this,6,7000));
			monsters.add(new LizardEnermy(this,0,9000));
			monsters.add(new LizardEnermy(this,1,9000));
			monsters.add(new LizardEnermy(this,2,9000));
			monsters.add(new LizardEnermy(this,3,9000));
			monsters.add(new LizardEnermy(this,4,9000));
			monsters.add(new LizardEnermy(this,5,9000));
			monsters.add(new LizardEnermy(this,2,9000));
			monsters.add(new LizardEnermy(this,0,11000));
			monsters.add(new LizardEnermy(this,1,11000));
			monsters.add(new LizardEnermy(this,2,13000));
			monsters.add(new LizardEnermy(this,3,15000));
			monsters.add(new LizardEnermy(this,4,17000));
			monsters.add(new LizardEnermy(this,3,19000));
			monsters.add(new LizardEnermy(this,4,19000));
			monsters.add(new LizardEnermy(this,5,21000));
			monsters.add(new LizardEnermy(this,6,21000));
			monsters.add(new LizardEnermy(this,0,23000));
			monsters.add(new LizardEnermy(this,1,23000));
			monsters.add(new LizardEnermy(this,0,25000));
			monsters.add(new LizardEnermy(this,1,25000));
			monsters.add(new LizardEnermy(this,4,27000));
			monsters.add(new LizardEnermy(this,5,29000));
			monsters.add(new LizardEnermy(this,6,31000));
			monsters.add(new KomodoBoss(this,33000));
			break;
		case 6:
			backBitmap = getBitmap(R.drawable.background06);
			monsters.add(new UFOEnermy(this,2, 1000));
			monsters.add(new UFOEnermy(this,2, 3000));
			monsters.add(new UFOEnermy(this,0, 5000));
			monsters.add(new UFOEnermy(this,0, 7000));
			monsters.add(new UFOEnermy(this,1, 9000));
			monsters.add(new UFOEnermy(this,1, 11000));
			monsters.add(new UFOEnermy(this,3, 13000));
			monsters.add(new UFOEnermy(this,3, 15000));
			monsters.add(new UFOEnermy(this,4, 15000));
			monsters.add(new UFOEnermy(this,4, 17000));
			monsters.add(new UFOEnermy(this,3, 19000));
			monsters.add(new UFOEnermy(this,4, 19000));
			monsters.add(new UFOEnermy(this,5, 19000));
			monsters.add(new UFOEnermy(this,6, 19000));
			monsters.add(new UFOEnermy(this,0, 21000));
			monsters.add(new UFOEnermy(this,1, 21000));
			monsters.add(new UFOEnermy(this,3, 21000));
			monsters.add(new UFOEnermy(this,4, 21000));
			monsters.add(new UFOEnermy(this,2, 23000));
			monsters.add(new UFOEnermy(this,0, 25000));
			monsters.add(new UFOEnermy(this,1, 25000));
			monsters.add(new UFOEnermy(this,5, 27000));
			monsters.add(new UFOEnermy(this,6, 27000));
			monsters.add(new UFOEnermy(this,3, 29000));
			monsters.add(new UFOEnermy(this,4, 29000));
			monsters.add(new UFOEnermy(this,0, 31000));
			monsters.add(new UFOEnermy(this,1, 31000));
			monsters.add(new UFOEnermy(this,2, 31000));
			monsters.add(new UFOEnermy(this,3, 31000));
			monsters.add(new UFOEnermy(this,4, 31000));
			
			monsters.add(new UFOBoss(this,33000));
			
			break;
		}
	}
	
	/**
	 * Ignored while the clear or start message shows. Otherwise select mode exits to the menu, an
	 * open option window closes, an open pause menu resumes play, and any other state, including
	 * the stage caption and game over, opens the pause menu.
	 */
	public void onBackPressed(){
		if(isClearMessage || isStartMessage){
			//nothing to do
		}else{
			if(isCharSelectMode)
				goToMenu();
			else{
				if(isPauseMenuMode){
					if(pauseOptionMode)
						pauseOptionMode=false;
					else
						isPauseMenuMode = false;
				}else{
					if(!isPauseMenuMode)
						isPauseMenuMode = true;
				}
			}
		}
	}
	
	/**
	 * Leaves this view and enters the menu state named by the string; game over, the final clear,
	 * the exit button and back on the select screen all go through it.
	 */
	void goToMenu(){
		exitView();
		enterView("com.ta.shootinghero.MENUSTATE");
	}
	
}
