/*
 * Checks token code generation, otpauth URI handling, token equality, parceling and the token
 * content provider under Robolectric. The hotp helper builds an HOTP URI from a key, algorithm,
 * digit count and counter, and returns the code at that counter. It is the reference for the
 * counter tests and also for the TOTP tests, since a TOTP code at time step T must equal the HOTP
 * code at counter T. The provider test works through the Robolectric application's
 * ContentResolver, and each assertion there depends on the rows left by the steps before it.
 */
package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import talnetix.secure.authenticator.authy.Databse.TokenProvider;
import talnetix.secure.authenticator.authy.TalnetixUtils.MalformedTokenException;
import talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils.TokenModel;

@RunWith(RobolectricTestRunner.class)
public class TokenRulesTest {
    // The RFC 4226 / RFC 6238 test keys "1234567890..." of 20, 32 and 64 bytes, in Base32.
    private static final String KEY20 = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ";
    /**
     * 52 Base32 characters carry 260 bits, which covers 32 bytes with 4 bits to spare.
     */
    private static final String KEY32 = KEY20 + "GEZDGNBVGY3TQOJQGEZA";
    /**
     * 96 plus 7 characters, 103 in all, carry 515 bits, which covers 64 bytes with 3 bits to
     * spare.
     */
    private static final String KEY64 = KEY20 + KEY20 + KEY20 + "GEZDGNA";

    /**
     * The URI is put together without encoding, so the key and algorithm must already be URI-safe;
     * the label "RFC:test" gives an issuer and a label.
     */
    private static String hotp(String key, String algorithm, int digits, long counter) throws MalformedTokenException {
        return new TokenModel("otpauth://hotp/RFC:test?secret=" + key + "&algorithm=" + algorithm
                + "&digits=" + digits + "&counter=" + counter).getCode();
    }

    @Test
    public void hotpMatchesRfc4226() throws Exception {
        // Index equals counter, so expected[0] is the code at counter 0 for the 20-byte key with
        // SHA1 and 6 digits.
        String[] expected = {"755224", "287082", "359152", "969429", "338314",
                "254676", "287922", "162583", "399871", "520489"};
        for (int counter = 0; counter < expected.length; counter++) {
            assertEquals(expected[counter], hotp(KEY20, "SHA1", 6, counter));
        }
    }

    @Test
    public void totpStepsMatchRfc6238ForEachAlgorithm() throws Exception {
        // TOTP is HOTP at the time step T = seconds / 30; the RFC lists T for each test time.
        long[] steps = {1L, 37037036L, 41152263L, 666666666L};
        // Rows follow the algorithms array (SHA1, SHA256, SHA512) and columns follow steps; each
        // algorithm is paired with the key whose length matches its hash, 20, 32 or 64 bytes.
        String[][] expected = {
                {"94287082", "07081804", "89005924", "65353130"},
                {"46119246", "68084774", "91819424", "77737706"},
                {"90693936", "25091201", "93441116", "47863826"}};
        String[] keys = {KEY20, KEY32, KEY64};
        String[] algorithms = {"SHA1", "SHA256", "SHA512"};
        for (int a = 0; a < 3; a++) {
            for (int t = 0; t < steps.length; t++) {
                // The message names the algorithm and the step, so a failure shows which vector
                // broke.
                assertEquals(algorithms[a] + " T=" + steps[t], expected[a][t], hotp(keys[a], algorithms[a], 8, steps[t]));
            }
        }
    }

    @Test
    public void totpCodeFollowsClock() throws Exception {
        TokenModel totp = new TokenModel("otpauth://totp/RFC:test?secret=" + KEY32 + "&algorithm=SHA256&period=60");
        long step;
        String code;
        String next;
        long remaining;
        int progress;
        // All four reads are repeated until the 60-second step is unchanged across them, so code,
        // next code and remaining time share one step; a step change between reads would otherwise
        // make the asserts fail at random.
        do {
            step = System.currentTimeMillis() / 60000;
            code = totp.getCode();
            next = totp.getNextCode();
            remaining = totp.getTimeRemaining();
            progress = totp.getProgress();
        } while (step != System.currentTimeMillis() / 60000);
        // The current code is the HOTP code at counter step, and the next code is the one at step
        // + 1.
        assertEquals(hotp(KEY32, "SHA256", 6, step), code);
        assertEquals(hotp(KEY32, "SHA256", 6, step + 1), next);
        // Remaining time is in milliseconds and lies in (0, 60000].
        assertTrue(remaining > 0 && remaining <= 60000);
        // Progress is elapsed time scaled to 0..1000: with 15000 ms remaining, 45000 ms have
        // elapsed and 45000 / 60 = 750; the slack of 2 covers time passing between the reads.
        assertTrue(Math.abs(progress - (60000 - remaining) / 60) <= 2);
    }

    @Test
    public void malformedUrisAreRejected() {
        // Each entry must throw MalformedTokenException: null, another scheme, an unknown type, a
        // missing secret, an empty secret, a secret holding '1' (not in the Base32 alphabet A–Z,
        // 2–7), an unknown algorithm, non-numeric digits and a zero period.
        String[] bad = {null, "https://totp/x?secret=JBSWY3DP", "otpauth://motp/x?secret=JBSWY3DP",
                "otpauth://totp/x", "otpauth://totp/x?secret=", "otpauth://totp/x?secret=JBSW1Y3DP",
                "otpauth://totp/x?secret=JBSWY3DP&algorithm=MD5", "otpauth://totp/x?secret=JBSWY3DP&digits=abc",
                "otpauth://totp/x?secret=JBSWY3DP&period=0"};
        for (String uri : bad) {
            try {
                new TokenModel(uri);
                // Reached only if the constructor accepted the URI; the URI becomes the failure
                // message.
                fail(uri);
            } catch (MalformedTokenException expected) {
            }
        }
    }

    @Test
    public void uriRoundTripAndSameness() throws Exception {
        // The issuer and label are percent-encoded, and the secret is lowercase with encoded
        // spaces; the asserts below expect them decoded, and the secret uppercased with the spaces
        // removed.
        TokenModel token = new TokenModel("otpauth://totp/My%20Site:me%40x.com?secret=jbsw%20y3dp%20ehpk%203pxp&algorithm=sha512&digits=8&period=60");
        assertEquals("My Site", token.getIssuer());
        assertEquals("me@x.com", token.getLabel());
        assertEquals("JBFHX9CSUMMI2IFV", token.getSecret());
        // toString must give a URI that parses back to an equal token, with the same digits and
        // period.
        TokenModel again = new TokenModel(token.toString());
        assertEquals(token, again);
        assertEquals(8, again.getDigits());
        assertEquals(60, again.getIntervalSec());
        // With no "issuer:" prefix in the path, the issuer query parameter supplies the issuer.
        assertEquals("Bank", new TokenModel("otpauth://totp/alice?secret=JBSWY3DP&issuer=Bank").getIssuer());

        // A stored HOTP token that has counted on is still the same token; another account is not.
        TokenModel hotp = new TokenModel("otpauth://hotp/Bank:alice?secret=JBSWY3DP&counter=3");
        TokenModel counted = new TokenModel(hotp.toString());
        // After the increment the counters differ, yet equals still holds, so equality must not
        // compare the counter.
        counted.increment();
        assertEquals(hotp, counted);
        // A different label makes the tokens unequal.
        assertNotEquals(hotp, new TokenModel("otpauth://hotp/Bank:bob?secret=JBSWY3DP&counter=3"));
        // Only the period differs here (30 against 60), and that alone makes the tokens unequal.
        assertNotEquals(token, new TokenModel("otpauth://totp/My%20Site:me%40x.com?secret=JBFHX9CSUMMI2IFV&algorithm=sha512&digits=8&period=30"));

        // Passed in intents: id and counter survive the parcel.
        counted.setDatabaseId(7);
        Parcel parcel = Parcel.obtain();
        counted.writeToParcel(parcel, 0);
        // Reading starts where writing left off unless the position is reset to 0.
        parcel.setDataPosition(0);
        TokenModel read = TokenModel.CREATOR.createFromParcel(parcel);
        assertEquals(7L, (long) read.getDatabaseId());
        // Equal codes show that the incremented counter crossed the parcel.
        assertEquals(counted.getCode(), read.getCode());
    }

    @Test
    public void providerInsertsQueriesUpdatesAndDeletes() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri table = TokenProvider.GENERATE_TOKEN_URI;
        ContentValues values = new ContentValues();
        values.put("issuer", "A");
        values.put("label", "x");
        values.put("secret", "JBSWY3DP");
        values.put("type", "TOTP");
        values.put("archive", 0);
        // insert returns the new row's URI, and parseId takes the id from its last segment.
        long id = ContentUris.parseId(resolver.insert(table, values));

        ContentValues archived = new ContentValues();
        archived.put("archive", 1);
        // A row URI updates exactly that row.
        assertEquals(1, resolver.update(ContentUris.withAppendedId(table, id), archived, null, null));
        // Only one row exists so far, so id + 1 matches nothing and 0 rows change.
        assertEquals(0, resolver.update(ContentUris.withAppendedId(table, id + 1), archived, null, null));

        ContentValues b = new ContentValues(values);
        b.put("issuer", "B");
        ContentValues c = new ContentValues(values);
        c.put("issuer", "C");
        // bulkInsert returns the number of rows inserted; b and c copy values, so both carry
        // archive 0.
        assertEquals(2, resolver.bulkInsert(table, new ContentValues[]{b, c}));
        // A row URI keeps to its row whatever the selection says.
        assertEquals(1, resolver.update(ContentUris.withAppendedId(table, id), archived, "issuer=? OR issuer=?", new String[]{"B", "A"}));

        // Only row id has archive 1, because the update with a selection stayed on its own row and
        // left B unarchived.
        try (Cursor cursor = resolver.query(table, null, "archive=?", new String[]{"1"}, null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(id, cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
        }
        assertEquals(1, resolver.delete(ContentUris.withAppendedId(table, id), null, null));
        // After deleting row id, B and C remain, and sorting by issuer DESC puts C first.
        try (Cursor cursor = resolver.query(table, null, null, null, "issuer DESC")) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("C", cursor.getString(cursor.getColumnIndexOrThrow("issuer")));
        }
        // A table URI with no selection deletes every remaining row, here 2.
        assertEquals(2, resolver.delete(table, null, null));
        try {
            // A path the provider does not know is expected to throw IllegalArgumentException.
            resolver.delete(Uri.parse("content://" + TokenProvider.CODE_PROVIDER_AUTHORITY + "/other"), null, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
