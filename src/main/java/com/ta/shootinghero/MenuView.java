package com.ta.shootinghero;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;
import java.util.Vector;

/**
 * 메인 메뉴 뷰
 * */
class MenuView extends GameView {
	//메뉴 버튼 이미지
	Bitmap title;
	Bitmap play;
	Bitmap ranking;
	Bitmap help;
	Bitmap option;
	Bitmap exit;
	/**
	 * 메뉴 플로팅 객체들
	 * */
	Vector<FloatObject> specials = new Vector<FloatObject>();
	/**
	 * 플로팅 객체 생성 타이머
	 * */
	Timer specialAdder;
	/**
	 * 배경 이미지
	 * */
	Bitmap background;
	/**
	 * 스테이지 번호
	 * */
	int stage;
	/**
	 * 옵션 윈도우
	 * */
	OptionWindow optionWindow;
	
	/**
	 * Overlay drawn centered on (240, 400) while isHelpMode is set.
	 */
	Bitmap helpFan;
	/**
	 * Backdrop drawn at the origin under the ten ranking rows while isRankingMode is set.
	 */
	Bitmap rankingFan;
	
	/**
	 * 랭킹 스코어 폰트
	 * */
	ScoreFont scoreFont;
	
	/**
	 * 옵션모드 상태
	 * */
	boolean isOptionMode;
	/**
	 * 도움말모드 상태
	 * */
	boolean isHelpMode;
	/**
	 * 랭킹모드 상태
	 * */
	boolean isRankingMode;
	/**
	 * Drawn last in onDrawGame, so it stays above any open overlay.
	 */
	Bitmap copyright;

	/**
	 * 메뉴 뷰 생성자
	 * @param context App Context
	 * */
	public MenuView(Context context) {
		super(context);
	}

	@Override
	public void onInitial() {
		// 메뉴 이미지 생성
		// 타이틀 이미지
		title = getBitmap(R.drawable.title);
		// 게임시작 이미지
		play = getBitmap(R.drawable.play);
		// 랭킹확인 이미지
		ranking = getBitmap(R.drawable.ranking);
		// 도움말 보기 버튼 이미지
		help = getBitmap(R.drawable.help);
		// 옵션 버튼 이미지
		option = getBitmap(R.drawable.option);
		// 종료 버튼 이미지
		exit = getBitmap(R.drawable.exit);
		// 랭킹모드 팬 이미지
		rankingFan = getBitmap(R.drawable.rank);
		// 스코어폰트 초기화
		scoreFont = new ScoreFont(this);
		// 도움말모드 팬 이미지
		helpFan = getBitmap(R.drawable.help_fan);
		// 옵션윈도우 초기화
		optionWindow = new OptionWindow(this);
		// 타이머 초기화
		specialAdder = new Timer(1000);
		// 배경 초기화
		stage = new Random().nextInt(6);
		
		// stage comes from nextInt(6), so it is 0 to 5 and exactly one case assigns background;
		// onUpdateGame later passes stage + 1 to each new floating object.
		switch(stage){
		case 0:
			background = getBitmap(R.drawable.background01);
			break;
		case 1:
			background = getBitmap(R.drawable.background02);
			break;
		case 2:
			background = getBitmap(R.drawable.background03);
			break;
		case 3:
			background = getBitmap(R.drawable.background04);
			break;
		case 4:
			background = getBitmap(R.drawable.background05);
			break;
		case 5:
			background = getBitmap(R.drawable.background06);
			break;
		}
		// CopyRight
		copyright = getBitmap(R.drawable.copyright);
		
		// 환경설정 값 로딩
		StaticValues.loadOptionState(getContext());
		// 랭킹 값 로딩
		StaticValues.loadRanking(getContext());
		
		// Every button tap in onTouchUp plays this same sound.
		loadSound(R.raw.break_sound);
	}

	@Override
	public void onUpdateGame(float dt) {
		// 플로팅 객체 생성
		specialAdder.update(dt);
		// The timer was built with 1000 in onInitial; each time it fires, one floater is added and
		// the timer restarts.
		if (specialAdder.checkTimer()) {
			//특별 플로팅 아이템 추가
			specials.add(new FloatObject(this, stage + 1, true));
			specialAdder.reset();
		}
		// 플로팅 업데이트
		Vector<FloatObject> specialTemp = new Vector<FloatObject>(specials);
		// Iterates over a copy so that any change to specials during a floater's update does not
		// shift the indices of this loop.
		for (int i = 0; i < specialTemp.size(); i++) {
			specialTemp.get(i).onUpdateGame(dt);
		}
	}

	@Override
	public void onDrawGame(Canvas canvas, Paint p, float dt) {
		// 배경 ( 이게 먼저 와야함 )
		canvas.drawBitmap(background, 0.0f, 0.0f, p);
		// 플로팅 객체 드로잉 ( 이게 두번째 )
		for (int i = 0; i < specials.size(); i++) {
			specials.get(i).onDrawGame(canvas, p, dt);
		}
		
		// 타이틀 이미지
		canvas.drawBitmap(title, 240 - (title.getWidth() / 2), 20.0f, p);
		// 게임시작 이미지
		canvas.drawBitmap(play, 240 - (play.getWidth() / 2), 240.0f, p);
		// 랭킹확인 이미지
		canvas.drawBitmap(ranking, 240 - (ranking.getWidth() / 2), 350.0f, p);
		// 도움말 보기 버튼 이미지
		canvas.drawBitmap(help, 240 - (help.getWidth() / 2), 460.0f, p);
		// 옵션 버튼 이미지
		canvas.drawBitmap(option, 240 - (option.getWidth() / 2), 570.0f, p);
		// 종료 버튼 이미지
		canvas.drawBitmap(exit, 240 - (exit.getWidth() / 2), 680.0f, p);

		if (isOptionMode) {
			optionWindow.onDrawGame(canvas, p, dt);
		}
		
		if (isHelpMode) {
			canvas.drawBitmap(helpFan, 240 - (helpFan.getWidth() / 2), 400 - (helpFan.getHeight() / 2), p);
		}
		
		if (isRankingMode) {
			canvas.drawBitmap(rankingFan, 0, 0, p);
			for (int i = 0; i < 10; i++) {
				// Ten rows are spaced 55 pixels apart from y = 212, so the third row (i = 2) sits
				// at y = 322, with the rank at x 40, ranking[i][0] at x 112 and ranking[i][1] at x
				// 240.
				scoreFont.drawSome(canvas, p, i + 1, 40, 212 + (55 * i));
				scoreFont.drawSome(canvas, p, StaticValues.ranking[i][0], 112, 212 + (55 * i));
				scoreFont.draw(canvas, p, StaticValues.ranking[i][1], 240, 212 + (55 * i));
			}
		}
		
		canvas.drawBitmap(copyright, 240 - (copyright.getWidth() / 2), 780.0f, p);
	}

	/**
	 * Each bitmap is recycled before its field is set to null, and background is null-checked
	 * first.
	 */
	@Override
	public void onDestroy() {
		// 이미지 릴리즈
		title.recycle();
		play.recycle();
		ranking.recycle();
		help.recycle();
		option.recycle();
		exit.recycle();
		exit = null;
		option = null;
		help = null;
		ranking = null;
		play = null;
		title = null;
		
		optionWindow.release();
		optionWindow = null;
		
		rankingFan.recycle();
		rankingFan = null;
		
		helpFan.recycle();
		helpFan = null;
		
		scoreFont.release();
		scoreFont = null;
		
		if (background != null){
			background.recycle();
			background = null;
		}
		
		// Removes floaters from the front until the vector is empty, releasing each one, then
		// drops the vector itself.
		while(specials.size() != 0){
			specials.remove(0).release();
		}
		specials = null;
		
		copyright.recycle();
		copyright = null;
		
		// Base cleanup runs last, after this view's own resources are released.
		super.onDestroy();
	}

	/**
	 * Buttons are tested only when neither the option nor the ranking overlay is open. Each hit
	 * rectangle matches where onDrawGame draws the button: x within the centered width, and y from
	 * the button's top (240, 350, 460, 570 or 680) down by its height. In ranking mode taps do
	 * nothing, so onBackPressed is what clears that flag.
	 */
	@Override
	public void onTouchUp(int idx, float x, float y) {
		if (!isOptionMode && !isRankingMode){
			// 게임 시작
			if(play != null && ranking != null && help != null && option != null && exit != null){
				if (x <= (240 - (play.getWidth() / 2) + play.getWidth()) && (240 - (play.getWidth() / 2)) <= x){
					if (y <= (240 + play.getHeight()) && 240 <= y){
						playSound(R.raw.break_sound);
						// Leaves the menu before entering the state named by the string.
						exitView();
						enterView("com.ta.shootinghero.SYNOPSISSTATE");
					}
				}
				if (x <= (240 - (ranking.getWidth() / 2) + ranking.getWidth()) && (240 - (ranking.getWidth() / 2)) <= x){
					if (y <= (350 + ranking.getHeight()) && 350 <= y){
						isRankingMode = true;
						playSound(R.raw.break_sound);
					}
				}
				if (x <= (240 - (help.getWidth() / 2) + help.getWidth()) && (240 - (help.getWidth() / 2)) <= x){
					if (y <= (460 + help.getHeight()) && 460 <= y){
						isHelpMode = true;
						playSound(R.raw.break_sound);
					}
				}
				if (x <= (240 - (option.getWidth() / 2) + option.getWidth()) && (240 - (option.getWidth() / 2)) <= x){
					if (y <= (570 + option.getHeight()) && 570 <= y){
						isOptionMode = true;
						playSound(R.raw.break_sound);
					}
				}
				if (x <= (240 - (exit.getWidth() / 2) + exit.getWidth()) && (240 - (exit.getWidth() / 2)) <= x){
					if (y <= (680 + exit.getHeight()) && 680 <= y){
						playSound(R.raw.break_sound);
						exitView();
					}
				}
			}
		}
		else if(isOptionMode){
			// The option window handles the tap first (toggling and saving), and only then is the
			// close rectangle of x 180 to 305 and y 530 to 565 checked.
			optionWindow.onTouchUp(idx, x, y);
			// 옵션 창 종료
			if (x <= 305.0f && 180.0f <= x){
				if (y <= 565.0f && 530.0f <= y){
					isOptionMode = false;
				}
			}
		}
	}
	
	/**
	 * Back closes one overlay at a time, in the order option, ranking, help; only when none is
	 * open does it leave the menu.
	 */
	public void onBackPressed() {
		if(isOptionMode){
			isOptionMode = false;
		}
		else if (isRankingMode) {
			isRankingMode = false;
		}
		else if (isHelpMode) {
			isHelpMode = false;
		}
		else {
			exitView();
		}
	}

}
