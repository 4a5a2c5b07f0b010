package com.ta.shootinghero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 플레이어(주인공) 클래스
 * */
public class Player extends GameObject {
	/**
	 * 플레이어 현재 체력
	 * */
	int hp;
	/**
	 * 플레이어 현재 파워JAUGE
	 * */
	int cp;
	/**
	 * 플레이어 이미지
	 * */
	Bitmap playerImage;
	/**
	 * 플레이어 총알 발사 타이머
	 * */
	Timer bulletTimer;
	/**
	 * 플레이어 이미지 움직임 타이머
	 * */
	Timer timer;
	/**
	 * 플레이어 총알 발사 레벨
	 * */
	int level = 1;
	/**
	 * 폭탄 모드 여부
	 * */
	boolean bombMode;

	/**
	 * 플레이어 애니메이션 이미지 인덱스
	 * */
	int index;
	/**
	 * 플레이어 실제 카운트
	 * */
	static int playerCount;
	/**
	 * 플레이어 이동 속도
	 * */
	int speed;

	/**
	 * 플레이어 이미지 베열 
	 * */
	Bitmap[] bitmap;
	
	/**
	 * 파워 게이지 타이머
	 * */
	Timer heroModeTimer;
	
	/**
	 * 히어로 모드 진입 전 레벨 저장 공간
	 * */
	int lastLevel;
	/**
	 * 히어로 모드 여부
	 * */
	boolean isHeroMode;
	/**
	 * 히어로에 필요한 이펙트 이미지 
	 * */
	static Bitmap[] effectBitmap;
	
	/**
	 * 히어로 이펙트 애니메이션 인덱스
	 * */
	int aniIndex;
	/**
	 * 히어로 이펙트 애니메이션 타이머
	 * */
	Timer heroEffectTimer;
	/**
	 * 히어로 이펙트 애니메이션 효과실행 여부
	 * */
	boolean isHeroEffect;
	/**
	 * 히어로 이펙트 X좌표
	 * */
	float effectX;
	/**
	 * 히어로 이펙트 Y좌표
	 * */
	float effectY;
	
	/**
	 * 이 객체가 Calix객체인지 판단하는 함수.
	 * @return true면 Calix, false면 일반 플레이어 
	 * */
	public boolean isCalix(){
		return false;
	}
	
	/**
	 * 폭탄 모드 접근자
	 * */
	public boolean isBombMode() {
		return bombMode;
	}

	/**
	 * 폭탄 모드 변경자
	 * */
	public void setBombMode(boolean bm) {
		this.bombMode = bm;
	}

	/**
	 * 플레이어 체력 접근자
	 * @return hp 체력
	 * */
	public int getHP() {
		return hp;
	}

	/**
	 * 플레이어 Hp반환
	 * @param value 변화량
	 * */
	public void setHP(int value) {
		hp = value;

		// Any HP at or below 0 sets game over. HP is capped at 60 but has no lower clamp.
		if (hp <= 0) {
			getGameView().isGameOver = true;
		}
		if (hp >= 60){
			hp = 60;
		}
	}
	
	/**
	 * 플레이어 파워 게이지 접근자
	 * @return cp 파워 게이지
	 * */
	public int getCP() {
		return cp;
	}
	
	/**
	 * 플레이어 Cp반환
	 * @param value 변화량
	 * */
	public void setCP(int value) {
		cp = value;

		// CP is kept within 0 to 100. Hero mode starts only at exactly 100.
		if (cp >= 100) {
			cp = 100;
		}
		else if (cp <= 0) {
			cp = 0;
		}
	}
	
	/**
	 * 플레이어에 달려있는 이미지를 반환 
	 * */
	public Bitmap getPlayerImage() {
		return playerImage;
	}

	/**
	 * 플레이어 캐릭터의 이미지 변경
	 * @param bitmap 플레이어 이미지
	 * */
	protected void setPlayerImage(Bitmap bitmap) {
		playerImage = bitmap;
	}
	
	/**
	 * 총알 발사 타이머를 생성한다.
	 * @param time 생성 시 설정할 타임
	 * */
	protected void setBulletTimer(int time){
		bulletTimer = new Timer(time);
	}

	/**
	 * 플레이어 생성자 
	 * @param gv 게임뷰
	 * */
	public Player(PlayView gv) {
		super(gv);

		setX(240.0f);
		setY(600.0f);

		// The effect frames are static and shared by all players. They are loaded once and
		// recycled when playerCount returns to 0 in release().
		if (effectBitmap == null){
			effectBitmap = new Bitmap[5];
			effectBitmap[0] = getGameView().getBitmap(R.drawable.change1);
			effectBitmap[1] = getGameView().getBitmap(R.drawable.change2);
			effectBitmap[2] = getGameView().getBitmap(R.drawable.change3);
			effectBitmap[3] = getGameView().getBitmap(R.drawable.change4);
			effectBitmap[4] = getGameView().getBitmap(R.drawable.change5);
		}
		
		setHP(60);
		setCP(0);
		this.speed = 40;

		// Frames 0 to 3 are used outside hero mode and 4 to 7 in hero mode. Entries left null draw
		// nothing because onDrawGame checks for null.
		bitmap = new Bitmap[8];

		timer = new Timer(100);
		heroModeTimer = new Timer(100);
		heroEffectTimer = new Timer(100);
		isHeroEffect = false;

		playerCount++;
	}

	/**
	 * 플레이어 레벨 변경자
	 * @param _level 변경할 레벨
	 * */
	public void setPlayerLevel(int _level) {
		// Levels above getMaximumPlayerLevel() are ignored. There is no lower bound.
		if (getMaximumPlayerLevel() >= _level){
			this.level = _level;
		}
	}

	/**
	 * 플레이어 레벨 접근자
	 * @return level 레벨
	 * */
	public int getPlayerLevel() {
		return level;
	}

	/**
	 * 히어로 모드 최대 레벨 반환
	 * @return level 최대레벨 
	 * */
	protected int getMaximumPlayerLevel(){
		return 5;
	}
	
	/**
	 * 플레이어 피격시 스피드 감소
	 * */
	public void downingSpeed(){
		// Each hit takes 3 off the speed: 40, 37, ..., 4, 1. After 13 hits it stays at 1 until
		// speedReset().
		if (speed > 1){
			speed -= 3;
		}
		
		if (speed <= 0){
			speed = 1;
		}
	}
	
	/**
	 * 플레이어 스피드 초기화
	 * */
	public void speedReset(){
		speed = 40;
	}
	
	/**
	 * 총알 생성하는 함수
	 * 정해진 레벨에 따라 각각 구현이되어야 함 
	 */
	protected void addBullets() {}

	/**
	 * 폭탄을 사용했을 경우 물리 모션을 추가해 주는 함수
	 * 정해진 레벨에 따라 각각 구현이되어야 함 
	 * */
	protected void addBomber() {}

	@Override
	public void onUpdateGame(float dt) {
		// 가속도 센서를 이용한 플레이어 방향전환
		setX(getX() - (getGameView().getAccelX() * dt * this.speed * 1.3f));
		// The x tilt is subtracted and the y tilt added, with separate gains for each axis.
		setY(getY() + (getGameView().getAccelY() * dt * this.speed * 1.5f));

		// 레이다 바깥 체크
		if (getX() < 0) {
			setX(0.0f);
		}
		if (getY() < 0) {
			setY(0.0f);
		}
		if (getX() > 480) {
			setX(480.0f);
		}
		if (getY() > 740) {
			setY(740.0f);
		}

		// 플레이어 애니메이션 타이머
		this.timer.update(dt);
		if (this.timer.checkTimer()) {
			this.index++;
			// When the mode changes, the index passes through once and then wraps into the new
			// range.
			if (!isHeroMode && this.index >= 4) {
				this.index = 0;
			} else if (isHeroMode && this.index >= 8) {
				this.index = 4;
			}
			setPlayerImage(this.bitmap[this.index]);
			this.timer.reset();
		}

		// 총알 발사 타이머
		bulletTimer.update(dt);
		if (bulletTimer.checkTimer()) {
			addBullets();
			bulletTimer.reset();
		}
		
		if (isHeroMode){
			heroModeTimer.update(dt);
			if(heroModeTimer.checkTimer()){
				// In hero mode, CP drains by 1 on each heroModeTimer tick. Hero mode ends, and the
				// level saved on entry comes back, when CP reaches 0.
				setCP(cp - 1);
				if (cp == 0){
					isHeroMode = false;
					level = lastLevel;
				}
				heroModeTimer.reset();
			}
		}
		
		if (isHeroEffect){
			heroEffectTimer.update(dt);
			if (heroEffectTimer.checkTimer()){
				aniIndex++;
				// The effect plays its five frames once and then stops.
				if (aniIndex >= 5){
					aniIndex = 0;
					isHeroEffect = false;
				}
				
				heroEffectTimer.reset();
			}
		}
	}

	@Override
	public void onDrawGame(Canvas canvas, Paint p, float dt) {
		// 플레이어 이미지 드로잉
		if (playerImage != null) {		
			canvas.drawBitmap(playerImage, getX() - (playerImage.getWidth() / 2), getY() - (playerImage.getHeight() / 2), p);
			
			p.setStyle(Paint.Style.FILL_AND_STROKE);
			// The same Paint is used for later draws, so alpha and colour are put back to opaque
			// black after the hitbox circle.
			p.setColor(0xFFFFFF00);
			p.setAlpha(120);
			canvas.drawCircle(getX(), getY(), getRadius(), p);
			p.setAlpha(255);
			p.setColor(0xFF000000);
			
			if (isHeroEffect){
				canvas.drawBitmap(effectBitmap[aniIndex], effectX - (effectBitmap[aniIndex].getWidth() / 2), effectY - (effectBitmap[aniIndex].getHeight() / 2), p);
			}
		}
	}

	@Override
	public void release() {
		playerCount--;
		if (playerCount == 0){
			for (int i = 0; i < effectBitmap.length; i++) {
				effectBitmap[i].recycle();
			}
			effectBitmap = null;
		}		
	}

	@Override
	public void onTouchDown(int idx, float x, float y) {
	}

	@Override
	public void onTouchMove(int idx, float x, float y) {
	}

	@Override
	public void onTouchUp(int idx, float x, float y) {
		// Bomber Touch event
		if (Math.sqrt(Math.pow(416.0f - x, 2.0) + Math.pow(62.0f - y, 2.0)) <= 52.0) {
			if (getGameView().haveBomb || isHeroMode) {
				if (getGameView().haveBomb){
					getGameView().haveBomb = false;
				}
				else {
					setCP(getCP() - 10);
				}
				setBombMode(true);
				addBomber();
			}
		} else {
			// A tap anywhere else enters hero mode when CP is full. It saves the current level and
			// raises it to the maximum.
			if (!isHeroMode && cp == 100){
				effectX = getX();
				effectY = getY();
				isHeroMode = true;
				lastLevel = level;
				level = getMaximumPlayerLevel();
				isHeroEffect = true;
				settingPlayerIsHero();
			}
		}
	}

	/**
	 * 히어로 모드로 전환 시 설정되는 기능들
	 * */
	public void settingPlayerIsHero(){}

}
