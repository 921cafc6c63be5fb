/*
 * Builds the trial balance window over an in-memory database holding one extra account and three
 * transactions. It then checks the debit and credit columns. It also checks how the popup's edit
 * and delete actions and the frame's tooltip follow the row selection.
 */
package ie.galrirel.accounts.nominal.TrialBalanceEnquiry;

import static org.junit.Assert.*;

import ie.galrirel.JData.Helper;

import javax.swing.*;

import org.junit.Test;

public class IfrmTrialBalanceTest
{
    @Test
    public void showsBalancesAndTurnsThePopupActions()
    {
        // This must precede any Helper call, because the first connection is cached and later URLs
        // are ignored.
        System.setProperty("jdata.url", "jdbc:h2:mem:;INIT=RUNSCRIPT FROM 'classpath:schema.sql'") ;
        Helper.execute("INSERT INTO nominal VALUES ('4000', 'Sales')") ;
        // Account 1200 totals 120.50 and 3200 totals -120.50, so the two accounts show the same
        // amount on opposite sides.
        Helper.execute("INSERT INTO nominal_tx (cod, amount) VALUES ('1200', 100), ('1200', 20.5), ('3200', -120.5)") ;
        IfrmTrialBalance frame = IfrmTrialBalance.newIFrame() ;
        frame.init() ;
        JTable table = frame.getTable() ;
        // Row 1 carries 1200's debit in column 4, and row 4 carries 3200's credit in column 5.
        assertEquals("120.50", table.getValueAt(1, 4).toString()) ;
        assertNull(table.getValueAt(1, 5)) ;
        assertNull(table.getValueAt(4, 4)) ;
        assertEquals("120.50", table.getValueAt(4, 5).toString()) ;

        Action edit = ((JMenuItem) table.getComponentPopupMenu().getComponent(0)).getAction() ;
        Action delete = ((JMenuItem) table.getComponentPopupMenu().getComponent(2)).getAction() ;
        table.setRowSelectionInterval(0, 0) ;
        assertFalse(delete.isEnabled()) ;
        assertEquals("That is a reserved account! It cannot be deleted.", frame.getToolTipText()) ;
        // Account 1200 is reserved and also has transactions, and the tooltip reports the
        // transactions.
        table.setRowSelectionInterval(1, 1) ;
        assertFalse(delete.isEnabled()) ;
        assertEquals("Account '1200' has transactions", frame.getToolTipText()) ;
        assertTrue(edit.isEnabled()) ;
        // The assertions expect row 5 to be deletable.
        table.setRowSelectionInterval(5, 5) ;
        assertTrue(delete.isEnabled()) ;
        // With nothing selected, both actions are disabled.
        table.clearSelection() ;
        assertFalse(edit.isEnabled()) ;
        assertFalse(delete.isEnabled()) ;
    }
}
