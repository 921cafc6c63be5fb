/*
 * Swing action whose event handler just calls postGui(), so subclasses supply behaviour without
 * touching the event.
 */
package ie.galrirel.common;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public abstract class DCSAction extends AbstractAction {
	public DCSAction(String name) {
		super(name);
	}

	public void actionPerformed(ActionEvent e) {
		postGui();
	}

	public abstract void postGui();
}
