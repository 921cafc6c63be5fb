/*
 * Border-layout panel named Trial Balance; IfrmEnquiry uses a panel's name as its window title.
 */
package ie.galrirel.accounts.nominal.TrialBalanceEnquiry;

import java.awt.BorderLayout;

import javax.swing.JPanel;

class PnlTrialBalance extends JPanel
{
    PnlTrialBalance()
    {
        super(new BorderLayout()) ;
        setName("Trial Balance") ;
    }
}
