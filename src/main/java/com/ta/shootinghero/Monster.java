package com.ta.shootinghero;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 게임에 출연하는 몬스터 클래스
 * */
public class Monster extends GameObject {
	/**
	 * 모스터 체력
	 * */
	int hp;
	/**
	 * 모스터 스피트 
	 * */
	float speed;
	/**
	 * 모스터 움직임 각도
	 * */
	float angle;
	/**
	 * 모스터 이미지
	 * */
	Bitmap monsterBitmap;
	/**
	 * 모스터 탄환 발사 딜레이 타이머 
	 * */
	Timer bulletTimer;
	/**
	 * 생성 시 전달받은 time 값
	 * */
	int time;
	
	/**
	 * 타이머 세터
	 * @param time
	 * */
	protected void setBulletTimer(int time){
		bulletTimer = new Timer(time);
	}
	
	/**
	 * time 접근자
	 * */
	public float getTime() {
		return time;
	}

	/**
	 * Monster 체력 HP
	 * @return hp 현제 체력
	 * */
	public int getHP(){
		return hp;
	}
	/**
	 * HP 변환 함수
	 * @param value 변화량
	 * */
	public void setHP(int value){
		hp = value;
	}
	
	/**
	 * 모스터 움직임 각도 접근자
	 * @return angle 캐릭터 방향
	 * */
	protected float getAngle(){
	return angle;
	}
	/**
	 * 모스터 스피트 접근자
	 * @return speed 캐릭터 스피트
	 * */
	protected float getSpeed() {
		return speed;
	}

	/**
	 * 모스터 스피트 변경자
	 * @param s 바꿀 스피트 
	 * */
	protected void setSpeed(float s) {
		speed = s;
	}
	/**
	 * 몬스터 이미지 세터
	 * @param bitmap 변환할 이미지
	 * */
	protected void setMonsterBitmap(Bitmap bitmap){
		monsterBitmap = bitmap;
	}
	
	/**
	 * 이 몬스터가 보스 몬스터인지 판단하는 함수입니다. 
	 * */
	public boolean isBossMonster(){
		return false;
	}
	
	/**
	 * 모스터 클래스 
	 * @param gv 부모 뷰
	 * @param pattern 패턴노드 
	 * @param speed 몬스터 스피드
	 * @param time time 값
	 */
	public Monster(PlayView gv, int pattern, float speed, int time){
		super(gv);
		// Every monster starts with 30 HP at y = -40. Since the bounds check uses strict
		// comparisons, a spawn exactly on -40 or 520 is not removed.
		setHP(30);
		setY(-40.0f);
		
		// Patterns 0 to 2 go straight down, 3 and 4 enter diagonally from the top corners, and 5
		// and 6 cross from the sides at y = 200. Any other value keeps the default x with angle 0.
		switch(pattern){
		case 0 :
			setX(100.0f);
			angle = 0;
			break;
		case 1 :
			setX(380.0f);
			angle = 0;
			break;
		case 2 :
			setX(240.0f);
			angle = 0;
			break;
		case 3 :
			setX(-40.0f);
			angle = 0.5f;
			break;
		case 4 :
			setX(520.0f);
			angle = -0.5f;
			break;
		case 5 :
			setX(-40.0f);
			setY(200.0f);
			angle = 1.570796f;
			break;
		case 6 :
			setX(520.0f);
			setY(200.0f);
			angle = -1.570796f;
			break;
		}
		
		this.time = time;
	}
	/**
	 * 몬스터 탄환 발사
	 * */
	protected void addBullets(){}
	
	@Override
	public void onUpdateGame(float dt) {
		// 몬스터 위치 이동
		setX(getX() + ((float)Math.sin(angle) * speed * dt * 20.0f));
		setY(getY() + ((float)Math.cos(angle) * speed * dt * 20.0f));
		
		// 만약 레이다 바깥, 또는 현재 체력이 0이하일때 
		if (getX() > 520.0f || getX() < -40.0f || getY() > 840.0f || getY() < -40.0f || getHP() <= 0){
			// 현재 체력이 0이하이면 죽음처리
			if (getHP() <= 0){
				isDead();
			}
			
			release();
			getGameView().getMonsterBank().remove(this);
			return;
		}
		
		// 탄환 발사 딜레이 타이머
		bulletTimer.update(dt);
		// setBulletTimer must be called before the first update, or bulletTimer is null here.
		if (bulletTimer.checkTimer()){
			addBullets();
			bulletTimer.reset();
		}
	}

	/**
	 * 몬스터 죽었을때 실행
	 * */
	public void isDead(){}
	
	@Override
	public void onDrawGame(Canvas canvas, Paint p, float dt) {	
		// 캐릭터 매트릭스를 이용해서 방향에 대해서 이동하는 매트릭스 생성 
		Matrix matrix = new Matrix();
		matrix.postTranslate(getX() - monsterBitmap.getWidth() / 2, getY() - monsterBitmap.getHeight() / 2);
		// The angle is converted from radians to degrees and negated, and the rotation pivots on
		// the monster's centre.
		matrix.postRotate(-(angle * 180.0f / 3.141592f), getX(), getY());
		canvas.drawBitmap(monsterBitmap, matrix, p);
	}

	@Override
	public void release() {}

}
