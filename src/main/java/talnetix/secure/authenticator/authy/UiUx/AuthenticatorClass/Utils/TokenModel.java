/*
 * Parses an otpauth URI into validated fields in the String constructor and keeps the secret as
 * Base32 text. Codes are derived on demand: getCode and getNextCode pick the moving factor, which
 * is the time step for TOTP and the counter for HOTP. They pass it to generate, which decodes the
 * secret and runs HMAC truncation on every call. increment moves the counter that later HOTP codes
 * use. The Parcel constructor and writeToParcel must keep the same field order so a token survives
 * being passed between screens.
 */
package talnetix.secure.authenticator.authy.UiUx.AuthenticatorClass.Utils;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Locale;
import java.util.Objects;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import talnetix.secure.authenticator.authy.TalnetixUtils.MalformedTokenException;

/**
 * One authenticator token, stored by cupboard in the token table. It is read from an otpauth URI
 * (otpauth://totp/Issuer:label?secret=BASE32&algorithm=SHA1&digits=6&period=30, or hotp with
 * counter) and toString gives that URI back.
 */
public class TokenModel implements Parcelable {
    /**
     * A character's index in this alphabet is its 5-bit value, as decodeBase32 reads it.
     */
    private static final String BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    /**
     * Public and nullable: a token that has not been stored has no id, and the Parcel code uses
     * readValue and writeValue so null survives.
     */
    public Long _id;
    private String issuer;
    private String label;
    private String secret;
    private MainTokenType type;
    private String algorithm;
    private int digits;
    private int period;
    private long counter;
    private int sortOrder;
    private boolean archive;

    public TokenModel() {
    }

    public TokenModel(String uri) throws MalformedTokenException {
        if (uri == null) {
            throw new MalformedTokenException("no uri");
        }
        Uri u = Uri.parse(uri.trim());
        if (!"otpauth".equalsIgnoreCase(u.getScheme())) {
            throw new MalformedTokenException("scheme must be otpauth");
        }
        // The authority names the token type; upper-casing it lets "totp" map straight onto
        // MainTokenType.valueOf, while a missing authority becomes "" and is rejected.
        String authority = u.getAuthority() == null ? "" : u.getAuthority().toUpperCase(Locale.US);
        if (!authority.equals("TOTP") && !authority.equals("HOTP")) {
            throw new MalformedTokenException("type must be totp or hotp");
        }
        type = MainTokenType.valueOf(authority);

        String path = u.getEncodedPath() == null ? "" : u.getEncodedPath().replaceFirst("^/", "");
        // The path holds "Issuer:label". With no colon, colon is -1, so substring(0) makes the
        // whole path the label. Example: "/Acme:alice%40x" gives issuer "Acme" and label
        // "alice@x".
        int colon = path.indexOf(':');
        issuer = colon < 0 ? "" : Uri.decode(path.substring(0, colon)).trim();
        label = Uri.decode(path.substring(colon + 1)).trim();
        // The issuer query parameter is used only when the path gave no issuer, so an issuer in
        // the path wins.
        String issuerParam = u.getQueryParameter("issuer");
        if (issuer.isEmpty() && issuerParam != null) {
            issuer = issuerParam.trim();
        }

        String secretParam = u.getQueryParameter("secret");
        if (secretParam == null) {
            throw new MalformedTokenException("no secret");
        }
        // Whitespace and "=" padding are stripped and letters upper-cased, so "abcd efgh==" is
        // stored as "ABCDEFGH".
        secret = secretParam.replaceAll("[\\s=]", "").toUpperCase(Locale.US);
        // Decoding here checks the alphabet. A secret shorter than 8 bits, such as a single
        // character, decodes to zero bytes and is rejected as well.
        if (decodeBase32(secret).length == 0) {
            throw new MalformedTokenException("no secret");
        }

        String algorithmParam = u.getQueryParameter("algorithm");
        // A missing algorithm defaults to SHA1. generate later prefixes the name with "Hmac" for
        // Mac.getInstance, which is why only these three names pass.
        algorithm = algorithmParam == null ? "SHA1" : algorithmParam.toUpperCase(Locale.US);
        if (!algorithm.equals("SHA1") && !algorithm.equals("SHA256") && !algorithm.equals("SHA512")) {
            throw new MalformedTokenException("unknown algorithm " + algorithmParam);
        }
        // Absent numeric parameters fall back to 6 digits, a 30-second period and counter 0; text
        // that is not a number is rethrown as MalformedTokenException.
        try {
            digits = Integer.parseInt(param(u, "digits", "6"));
            period = Integer.parseInt(param(u, "period", "30"));
            counter = Long.parseLong(param(u, "counter", "0"));
        } catch (NumberFormatException e) {
            throw new MalformedTokenException(e.getMessage());
        }
        // All three values are checked for both types, so a HOTP URI with period=0 is still
        // rejected.
        if (digits < 6 || digits > 8 || period <= 0 || counter < 0) {
            throw new MalformedTokenException("bad digits, period or counter");
        }
    }

    private static String param(Uri uri, String name, String fallback) {
        String value = uri.getQueryParameter(name);
        return value == null ? fallback : value;
    }

    /**
     * RFC 4648 Base32 without padding. Throws on a character outside the alphabet.
     */
    private static byte[] decodeBase32(String text) throws MalformedTokenException {
        // Each character adds 5 bits to the buffer and every full 8 bits are written out, so n
        // characters give n*5/8 whole bytes and leftover bits are dropped. Example: 16 characters
        // are 80 bits and give 10 bytes.
        ByteBuffer out = ByteBuffer.allocate(text.length() * 5 / 8);
        int buffer = 0;
        int bits = 0;
        for (char c : text.toCharArray()) {
            int value = BASE32.indexOf(c);
            if (value < 0) {
                throw new MalformedTokenException("secret is not Base32");
            }
            buffer = (buffer << 5) | value;
            bits += 5;
            if (bits >= 8) {
                out.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        return out.array();
    }

    /**
     * The HOTP value of the given counter (RFC 4226); a TOTP code is this at the time step.
     */
    private String generate(long movingFactor) {
        try {
            // The key is decoded again from the stored secret on every call. A decoding failure or
            // an unknown algorithm is wrapped in IllegalStateException, because for a parsed token
            // the constructor has already checked both.
            Mac mac = Mac.getInstance("Hmac" + algorithm);
            mac.init(new SecretKeySpec(decodeBase32(secret), "Hmac" + algorithm));
            // The moving factor is hashed as an 8-byte big-endian value.
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(movingFactor).array());
            // Dynamic truncation: the low 4 bits of the last hash byte give an offset from 0 to
            // 15. The 4 bytes starting there form a 31-bit number, because the top bit is masked
            // off.
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            // The number is reduced modulo 10^digits and padded on the left with zeros, so with 6
            // digits a value of 1234 becomes "001234".
            StringBuilder code = new StringBuilder(Integer.toString(binary % (int) Math.pow(10, digits)));
            while (code.length() < digits) {
                code.insert(0, '0');
            }
            return code.toString();
        } catch (GeneralSecurityException | MalformedTokenException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Counts whole periods since the Unix epoch; with a 30-second period, 95 seconds after the
     * epoch is step 3.
     */
    private long timeStep() {
        return System.currentTimeMillis() / 1000 / period;
    }

    public String getCode() {
        return generate(type == MainTokenType.TOTP ? timeStep() : counter);
    }

    public String getNextCode() {
        // Gives the following code, for the next time step or the next counter value, without
        // changing the counter.
        return generate(type == MainTokenType.TOTP ? timeStep() + 1 : counter + 1);
    }

    /**
     * Part of the TOTP period already gone, 0 to 1000. Always 0 for HOTP.
     */
    public int getProgress() {
        if (type != MainTokenType.TOTP) {
            return 0;
        }
        long periodMs = period * 1000L;
        // Example: with a 30-second period and 12.5 s elapsed, the result is 12500 * 1000 / 30000
        // = 416.
        return (int) (System.currentTimeMillis() % periodMs * 1000 / periodMs);
    }

    /**
     * Milliseconds until the TOTP code changes. Always 0 for HOTP.
     */
    public long getTimeRemaining() {
        if (type != MainTokenType.TOTP) {
            return 0;
        }
        long periodMs = period * 1000L;
        // Example: with a 30-second period and 12.5 s elapsed, 30000 - 12500 = 17500 ms remain.
        return periodMs - System.currentTimeMillis() % periodMs;
    }

    public void increment() {
        // Only the in-memory counter changes; this method does not store it. Later HOTP calls to
        // getCode use the new value.
        counter++;
    }

    public Long getDatabaseId() {
        return _id;
    }

    public void setDatabaseId(long id) {
        _id = id;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isArchive() {
        return archive;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getLabel() {
        return label;
    }

    public String getSecret() {
        return secret;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public int getDigits() {
        return digits;
    }

    /**
     * The TOTP period in seconds, or the HOTP counter: the add screen's interval or counter field.
     */
    public int getIntervalSec() {
        return type == MainTokenType.TOTP ? period : (int) counter;
    }

    public MainTokenType getType() {
        return type;
    }

    /**
     * The same account: type, names, secret and code settings. Counter, id, order and archive
     * state do not count.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TokenModel)) {
            return false;
        }
        TokenModel t = (TokenModel) o;
        return type == t.type && digits == t.digits && period == t.period
                && Objects.equals(issuer, t.issuer) && Objects.equals(label, t.label)
                && Objects.equals(secret, t.secret) && Objects.equals(algorithm, t.algorithm);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, issuer, label, secret, algorithm, digits, period);
    }

    /**
     * The token's otpauth URI.
     */
    @Override
    public String toString() {
        // With an issuer, the name is "Issuer:label" and an issuer parameter is added too. Each
        // part is percent-encoded, so a colon or space inside a name cannot split the path.
        String name = issuer == null || issuer.isEmpty() ? Uri.encode(label) : Uri.encode(issuer) + ":" + Uri.encode(label);
        String uri = "otpauth://" + type.name().toLowerCase(Locale.US) + "/" + name + "?secret=" + secret
                + (issuer == null || issuer.isEmpty() ? "" : "&issuer=" + Uri.encode(issuer))
                + "&algorithm=" + algorithm + "&digits=" + digits;
        return uri + (type == MainTokenType.TOTP ? "&period=" + period : "&counter=" + counter);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; type travels as its enum
     * name.
     */
    protected TokenModel(Parcel in) {
        _id = (Long) in.readValue(Long.class.getClassLoader());
        issuer = in.readString();
        label = in.readString();
        secret = in.readString();
        type = MainTokenType.valueOf(in.readString());
        algorithm = in.readString();
        digits = in.readInt();
        period = in.readInt();
        counter = in.readLong();
        sortOrder = in.readInt();
        // The boolean travels as 1 or 0.
        archive = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(_id);
        dest.writeString(issuer);
        dest.writeString(label);
        dest.writeString(secret);
        dest.writeString(type.name());
        dest.writeString(algorithm);
        dest.writeInt(digits);
        dest.writeInt(period);
        dest.writeLong(counter);
        dest.writeInt(sortOrder);
        dest.writeInt(archive ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TokenModel> CREATOR = new Creator<TokenModel>() {
        @Override
        public TokenModel createFromParcel(Parcel in) {
            return new TokenModel(in);
        }

        @Override
        public TokenModel[] newArray(int size) {
            return new TokenModel[size];
        }
    };
}
