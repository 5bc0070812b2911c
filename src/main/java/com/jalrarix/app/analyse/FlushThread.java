package com.jalrarix.app.analyse;

/**
 * Sends the stored events in the background, then lets the next flush start.
 */
class FlushThread extends Thread {

	@Override
	public void run() {
		try {
			HouseAnalyse.flush();
		} finally {
			HouseAnalyse.setAync();
		}
	}
}
