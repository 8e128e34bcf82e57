/*
 * Tab button that steps through the owner's image names. Key -3 moves back and key -4 moves
 * forward, keeping the owner's index within 0 and count - 1. Each step builds an HttpFetcher for
 * the new name, with the owner as its listener. Any exception is printed and the index keeps its
 * new value.
 */
package unnamed;

final class PhotoNavigator extends TabButton {

	private PhotoScreen owner;

	PhotoNavigator(PhotoScreen owner, Command2 command) {

		this.owner = owner;
	}

	public final void onKeyPressed(int keyCode) {
		System.out.println("Key pressed = " + keyCode);
		if (keyCode == -3) {
			this.setFocus(true);

			try {
				if (this.owner.index > 0) {
					this.owner.index--;

					System.out.println("BEfore image");
					HttpFetcher httpfetcher = new HttpFetcher(
							(String) this.owner.itemNames
									.elementAt(this.owner.index), "1");
					httpfetcher.setListener(this.owner);

				}
			} catch (Exception e) {
				System.out.println("Key -3 Exception");
				e.printStackTrace();
			}
		} else if (keyCode == -4) {
			this.setFocus(true);
			try {

				if (this.owner.index != this.owner.count - 1) {

					this.owner.index++;
					HttpFetcher httpfetcher = new HttpFetcher(
							((String) this.owner.itemNames
									.elementAt(this.owner.index)), "1");
					httpfetcher.setListener(this.owner);

				}
			} catch (Exception e) {
				System.out.println("Key -4 Exception");
				e.printStackTrace();
			}

		}


	}
}
