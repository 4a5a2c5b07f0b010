package com.ta.shootinghero;

import android.content.Context;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

// 스태틱 값들을 보관.
public class StaticValues {
	public static boolean soundOn;
	public static boolean vibOn;
	/**
	 * Rows 0–9 hold the saved top ten. Row 10 holds the new entry while saveRanking sorts.
	 */
	public static int[][] ranking = new int[11][2]; //0 - stage, 1 - score
	
	// 환경 설정 저장.
	public static void saveOptionState(Context context) {
		try (OutputStream fos = context.openFileOutput("option.dat", Context.MODE_PRIVATE);	// 파일 오픈
			ObjectOutputStream oos = new ObjectOutputStream(fos)) {
			oos.writeBoolean(soundOn);														// soundOn 값을 저장
			oos.writeBoolean(vibOn);														// vibOn 값을 저장
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	// 환경 설정 읽기.
	public static void loadOptionState(Context context) {
		try (InputStream fis = context.openFileInput("option.dat");				// 파일 열기
			ObjectInputStream ois = new ObjectInputStream(fis)) {					// 값을 읽기 위한 오브젝트스트림
			soundOn = ois.readBoolean();										// soundOn 값을 읽는다.
			vibOn = ois.readBoolean();											// vibOn 값을 읽는다.
		}
		catch(Exception ex) {
			// With a missing or unreadable file, both options default to on.
			soundOn = true;
			vibOn = true;
		}
		
	}
	
	// 랭킹 읽기.
	public static void loadRanking(Context context) {
		try (InputStream fis = context.openFileInput("ranking.dat");				// 파일 열기
			ObjectInputStream ois = new ObjectInputStream(fis)) {					// 값을 읽기 위한 오브젝트스트림
			// Reads exactly ten rows in the order saveRanking writes them. If it fails partway,
			// rows already read stay, and the rest keep their old values.
			for(int i = 0; i < 10; i++) {
				ranking[i][0] = ois.readInt();										// 단계
				ranking[i][1] = ois.readInt();										// 점수
			}
		}
		catch(Exception ex) {
			
		}
		
	}
	
	// 랭킹 저장.
	public static void saveRanking(Context context, int stage, int score) {
		try {
			ranking[10][0] = stage;
			ranking[10][1] = score;
			
			// Selection sort on all 11 rows by score, highest first. The lowest score lands in row
			// 10, which is not written.
			for(int i = 0; i < 11; i++) {
				int index = i;
				for(int j = i; j < 11; j++) {
					if (ranking[index][1]<ranking[j][1]) index = j;
				}
				int temp1 = ranking[i][0], temp2 = ranking[i][1];
				ranking[i][0] = ranking[index][0];
				ranking[i][1] = ranking[index][1];
				ranking[index][0] = temp1;
				ranking[index][1] = temp2;
			}
			
			try (OutputStream fos = context.openFileOutput("ranking.dat", Context.MODE_PRIVATE);	// 파일 오픈
				ObjectOutputStream oos = new ObjectOutputStream(fos)) {
				// Only ten rows are written, matching the count loadRanking reads. The file is
				// replaced each time.
				for(int i = 0; i < 10; i++) {
					oos.writeInt(ranking[i][0]);													// 단계
					oos.writeInt(ranking[i][1]);													// 점수
				}
			}
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
