/*
 * Typed view of one query row, with code, balance, transaction count and name at positions 0 to 3.
 */
package ie.galrirel.accounts.nominal.TrialBalanceEnquiry;

import java.math.BigDecimal;

public class TrialBalanceBean
{
    private final Object[] row ;

    TrialBalanceBean(Object[] row)
    {
        this.row = row ;
    }

    public String getCod()
    {
        return (String) row[0] ;
    }

    public BigDecimal getBalance()
    {
        return (BigDecimal) row[1] ;
    }

    public long getTransactions()
    {
        // Unboxing means a null count throws.
        return (Long) row[2] ;
    }

    public String getName()
    {
        return (String) row[3] ;
    }

    /**
     * A balance of 120.50 gives debit 120.50 and credit null, and -120.50 gives the reverse. A
     * zero balance gives null for both.
     */
    public BigDecimal getDebit()
    {
        return getBalance().signum() > 0 ? getBalance() : null ;
    }

    public BigDecimal getCredit()
    {
        return getBalance().signum() < 0 ? getBalance().negate() : null ;
    }
}
