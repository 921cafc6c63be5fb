CREATE TABLE IF NOT EXISTS nominal (cod CHAR(8) PRIMARY KEY CHECK (TRIM(cod) <> ''), name VARCHAR(40) NOT NULL);
CREATE TABLE IF NOT EXISTS nominal_tx (id IDENTITY, cod CHAR(8) NOT NULL REFERENCES nominal, amount DECIMAL(12,2) NOT NULL);
MERGE INTO nominal USING (VALUES ('1100', 'Debtors Control'), ('1200', 'Bank'), ('2100', 'Creditors Control'), ('2200', 'VAT'), ('3200', 'Retained Earnings')) v (cod, name)
ON nominal.cod = v.cod WHEN NOT MATCHED THEN INSERT VALUES (v.cod, v.name);
