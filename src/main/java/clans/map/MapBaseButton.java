/*
 * Button base whose protected constructor starts it at zero bounds.
 */
package clans.map;

import clans.widget.Button;

public class MapBaseButton extends Button {

	protected MapBaseButton() {
		super(0, 0, 0, 0);
	}
}
