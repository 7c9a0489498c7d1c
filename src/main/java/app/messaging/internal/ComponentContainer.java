/*
 * Bundles several unrelated roles in one class, and the constructor that built an instance decides
 * which role it plays and sets kind. The five Object slots hold different things in each role, and
 * each method casts them to the types it needs. The two-set constructor records the declared
 * dependencies, which getComponent, getInstance, getProvider, getSet and getSetProvider check
 * before asking the container in fifth. The no-argument constructor starts a request that setUrl,
 * setMethod, putValue and putValueByType fill in and buildRequest snapshots. The
 * preferences-and-secret constructor loads and decrypts stored pairs into third, saveEncrypted
 * writes them back through encrypt, and the preferences-and-executor constructor backs loadQueue.
 */
package app.messaging.internal;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvevex.digipass.sdk.utils.utilities.obfuscated.d2_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import arrays.ByteArrays;
import backends.BackendRegistry;
import binding.RootProvider;
import checks.Intrinsics;
import collections.EmptyMap;
import deferred.DependencyHandle;
import encoders.Hex;
import engines.BlockEngine;
import errors.CryptoException;
import factories.Supplier;
import headers.HeadersBuilder;
import inject.Provider;
import app.secret.HexSecret;
import app.secret.KeyDerivation;
import lazy.Lazy;
import methods.HttpMethods;
import modes.ChainingCipher;
import net.Headers;
import net.HttpUrl;
import net.RequestBody;
import net.UrlBuilder;
import paddings.PaddedBufferedCipher;
import params.KeyParameter;
import params.ParametersWithIV;
import request.HttpRequest;
import scheduler.DefaultScheduler;
import scheduling.EventStore;
import storage.KeyStorage;
import strings.StringUtils;
import sync.SynchronizationGuard;
import text.Strings;
import util.Util;
import validation.HeaderChecks;
import app.dispatch.TaggedHolder;
import work.WorkScheduler;

public final class ComponentContainer implements Container, Supplier, RootProvider {
    // Selects which of the merged behaviours this instance provides.
    public final int kind;
    /**
     * What the slots hold depends on the role. For dependency checks, first to fourth are the
     * declared sets and fifth is the delegate container. For requests, first is the URL, second
     * the method, third the header builder, fourth the body and fifth the tags keyed by type. For
     * stored pairs, first is the MAC key, second the cipher key, third the pairs, fourth the
     * preferences and fifth the KeyStorage.
     */
    public Object fifth;
    public Object second;
    public Object third;
    public Object first;
    public Object fourth;

    /**
     * Stores the slots exactly as given, so the caller must pass objects whose types match the
     * casts made by the methods of the chosen kind, such as get().
     */
    public ComponentContainer(Object first, Object second, Object third, Object fourth, Object fifth, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Splits the preference stored under second on the separator held in third. The -1 limit keeps
     * empty pieces, and the loop then drops them, so "a,,b," yields a and b. A stored value with
     * no separator at all leaves the queue empty, so a single item has to be stored with a
     * trailing separator, e.g. "t1,".
     */
    public static ComponentContainer loadQueue(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        ComponentContainer container = new ComponentContainer(preferences, executor);
        // Locks the deque itself while it is cleared and refilled, matching any code that
        // synchronizes on the same deque.
        synchronized ((ArrayDeque) container.fourth) {
            ((ArrayDeque) container.fourth).clear();
            String stored = ((SharedPreferences) container.first).getString((String) container.second, "");
            if (TextUtils.isEmpty(stored) || !stored.contains((String) container.third)) {
                return container;
            }
            String[] items = stored.split((String) container.third, -1);
            if (items.length == 0) {
                Log.e("FirebaseMessaging",
                        "Corrupted queue. Please check the queue contents and item separator provided");
            }
            for (String item : items) {
                if (!TextUtils.isEmpty(item)) {
                    ((ArrayDeque) container.fourth).add(item);
                }
            }
        }
        return container;
    }

    @Override
    public Object getComponent(Class cls) {
        // A class passes this check only if it was declared as a direct dependency.
        // DependencyHandle is declared only when the root component published types, because the
        // two-set constructor adds it in that case. A request for DependencyHandle is answered
        // with a new EmptyDependencyHandle rather than the delegate's object.
        if (!((Set) this.first).contains(Dependency.of(cls))) {
            String message = "Attempting to request an undeclared dependency " + cls + ".";
            throw new ActivationException(message, 0);
        }
        Object a = ((Container) this.fifth).getComponent(cls);
        if (!cls.equals(DependencyHandle.class)) {
            return a;
        }
        DependencyHandle handle = (DependencyHandle) a;
        return new EmptyDependencyHandle();
    }

    @Override
    public Provider getProvider(Dependency dependency) {
        // Only dependencies registered as providers with a type other than 2 are in this set. Any
        // other request throws before the delegate is reached.
        if (!((Set) this.second).contains(dependency)) {
            throw new ActivationException("Attempting to request an undeclared dependency Provider<"
                    + dependency
                    + ">.", 0);
        }
        return ((Container) this.fifth).getProvider(dependency);
    }

    @Override
    public Set getSet(Dependency dependency) {
        if (!((Set) this.third).contains(dependency)) {
            throw new ActivationException("Attempting to request an undeclared dependency Set<"
                    + dependency
                    + ">.", 0);
        }
        return ((Container) this.fifth).getSet(dependency);
    }

    @Override
    public Provider getSetProvider(Dependency dependency) {
        if (!((Set) this.fourth).contains(dependency)) {
            throw new ActivationException("Attempting to request an undeclared dependency"
                    + " Provider<Set<"
                    + dependency
                    + ">>.", 0);
        }
        return ((Container) this.fifth).getSetProvider(dependency);
    }

    @Override
    public Object getInstance(Dependency dependency) {
        // Keyed by the full Dependency, qualifier included, so a qualified dependency can be
        // requested here but not through getComponent.
        if (!((Set) this.first).contains(dependency)) {
            throw new ActivationException(
                    "Attempting to request an undeclared dependency " + dependency + ".", 0);
        }
        return ((Container) this.fifth).getInstance(dependency);
    }

    @Override
    public Provider getProviderByClass(final Class clazz) {
        // Wraps the class as an unqualified Dependency, so a provider that was declared with a
        // qualifier never matches this lookup.
        return this.getProvider(Dependency.of(clazz));
    }

    public String getStored(final String s) {
        final HashMap map = (HashMap) this.third;
        // Returns null when the key was not loaded, either by the constructor or through the map
        // in third.
        if (map.containsKey(s)) {
            return (String) map.get(s);
        }
        return null;
    }

    @Override
    public Object get() {
        // Resolves all five inputs on every call and builds a new DefaultScheduler each time;
        // nothing is cached in this object.
        Executor executor = (Executor) ((Lazy) this.first).get();
        BackendRegistry backendRegistry = (BackendRegistry) ((Lazy) this.second).get();
        WorkScheduler workScheduler = (WorkScheduler) ((androidx.emoji2.text.w_2) this.third).get();
        EventStore eventStore = (EventStore) ((Lazy) this.fourth).get();
        SynchronizationGuard guard = (SynchronizationGuard) ((Lazy) this.fifth).get();
        return new DefaultScheduler(executor, backendRegistry, workScheduler, eventStore, guard);
    }

    @Override
    public View getRoot() {
        // Both branches need first to be a ConstraintLayout.
        switch (this.kind) {
            case 1:
                return (ConstraintLayout) this.first;
            default:
                return (ConstraintLayout) this.first;
        }
    }

    // Output layout: version byte 0, 32-byte MAC over IV and ciphertext, 16-byte IV, ciphertext; hex encoded.
    public String encrypt(String s) throws CryptoException {
        // Encodes with the platform default charset, which is UTF-8 on Android. The loading
        // constructor decodes with the same default.
        byte[] bytes = s.getBytes();
        PaddedBufferedCipher cipher = new PaddedBufferedCipher(new ChainingCipher(new BlockEngine()));
        // A fresh random IV on each call makes equal plaintexts encrypt to different output.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        // Encrypts with the 16-byte key derived with label "B"; the MAC uses the separate key
        // derived with "A".
        cipher.init(true, new ParametersWithIV(new KeyParameter((byte[]) this.second), iv));
        // Sizes the output to whole blocks and adds a full block when the input is already
        // aligned, which leaves room for padding. With a 16-byte buffer and offset 0, 20 bytes
        // gives 20 % 16 = 4 and so 20 - 4 + 16 = 32 bytes. An input of 32 bytes gives 32 + 16 = 48
        // bytes.
        int outputSize = bytes.length + cipher.bufferOffset;
        byte[] buffer = cipher.buffer;
        int leftOver = outputSize % buffer.length;
        if (leftOver == 0) {
            if (cipher.forEncryption) {
                outputSize += buffer.length;
            }
        } else {
            outputSize -= leftOver;
            outputSize += buffer.length;
        }
        byte[] output = new byte[outputSize];
        // processBytes writes the complete blocks and doFinal writes the padded last block.
        // Copying total bytes then trims away any unused space in the allocated array.
        int processed = cipher.processBytes(bytes, bytes.length, output);
        int total = cipher.doFinal(output, processed) + processed;
        byte[] cipherText = new byte[total];
        System.arraycopy(output, 0, cipherText, 0, total);
        byte[] ivAndCipherText = ByteArrays.concat(iv, cipherText);
        // The MAC covers both the IV and the ciphertext. A change to either makes the check in the
        // loading constructor fail, and the stored pairs are then discarded.
        byte[] macAndData = ByteArrays.concat(TaggedHolder.createDigestState().hmac(ivAndCipherText, (HexSecret) this.first), ivAndCipherText);
        byte[] versioned = ByteArrays.concat(new byte[]{0}, macAndData);
        return new String(Hex.encode(versioned));
    }

    public HttpRequest buildRequest() {
        final HttpUrl url = (HttpUrl) this.first;
        // A URL must have been set through setUrl or the constructor before building.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        String method = (String) this.second;
        Headers headers = ((HeadersBuilder) this.third).build();
        RequestBody body = (RequestBody) this.fourth;
        Map tags = (LinkedHashMap) this.fifth;
        byte[] sharedBytes = Util.SHARED_BYTES;
        Intrinsics.checkNotNullParameter(tags, "<this>");
        Map immutableTags;
        // The tags are copied into a read-only map that keeps insertion order, so later
        // putValueByType calls do not change a request already built. No tags gives the shared
        // EmptyMap.
        if (tags.isEmpty()) {
            immutableTags = EmptyMap.INSTANCE;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            Intrinsics.checkNotNullExpressionValue(immutableTags, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
        }
        return new HttpRequest(url, method, headers, body, immutableTags);
    }

    public int saveEncrypted() {
        String substring = "";
        // Writes each entry as key,value followed by ';', so {a=1, b=2} becomes "a,1;b,2" after
        // the last ';' is trimmed. The order follows HashMap iteration. Keys and values must not
        // contain ',' or ';', because loading splits on these characters.
        for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.third).entrySet()) {
            substring = substring + (String) entry.getKey() + "," + entry.getValue() + ";";
        }
        if (substring.length() > 0) {
            substring = substring.subSequence(0, substring.length() - 1).toString();
        }
        String encrypt;
        try {
            if (substring.length() > 0) {
                encrypt = this.encrypt(substring);
            }
            else {
                // An empty map stores an empty string, which the loading constructor reads as
                // "nothing stored".
                encrypt = substring;
            }
        }
        catch (Exception ex) {
            // 130 is returned when encryption throws; otherwise the result is whatever storeKey
            // returns.
            return 130;
        }
        return ((KeyStorage) this.fifth).storeKey(encrypt);
    }

    public void putValue(final String key, final String s) {
        Intrinsics.checkNotNullParameter(s, "value");
        final HeadersBuilder headersBuilder = (HeadersBuilder) this.third;
        // Both the name and the value are validated, and every existing value for the name is
        // removed first. The call therefore replaces a header instead of adding a second one.
        HeaderChecks.checkName(key);
        HeaderChecks.checkValue(s, key);
        headersBuilder.removeAll(key);
        headersBuilder.add(key, s);
    }

    public void setMethod(final String s, final RequestBody requestBody) {
        Intrinsics.checkNotNullParameter(s, "method");
        // The method must not be empty. POST, PUT, PATCH, PROPPATCH and REPORT require a body.
        // When a body is given, HttpMethods must permit one for the method. The method and body
        // are stored together so they stay consistent.
        if (s.length() <= 0) {
            throw new IllegalArgumentException("method.isEmpty() == true");
        }
        if (requestBody == null) {
            if (s.equals("POST") || s.equals("PUT") || s.equals("PATCH") || s.equals("PROPPATCH") || s.equals("REPORT")) {
                throw new IllegalArgumentException(
                        Strings.concat("method ", s, " must have a request body.").toString());
            }
        }
        else if (!HttpMethods.permitsRequestBody(s)) {
            throw new IllegalArgumentException(
                    Strings.concat("method ", s, " must not have a request body.").toString());
        }
        this.second = s;
        this.fourth = requestBody;
    }

    public void putValueByType(final Class clazz, final Object o) {
        Intrinsics.checkNotNullParameter(clazz, "type");
        // Passing null removes the tag for that type. Otherwise clazz.cast throws
        // ClassCastException when the value is not of that type, and the map keeps one value for
        // each class.
        if (o == null) {
            ((LinkedHashMap) this.fifth).remove(clazz);
            return;
        }
        if (((LinkedHashMap) this.fifth).isEmpty()) {
            this.fifth = new LinkedHashMap();
        }
        final Map map = (LinkedHashMap) this.fifth;
        final Object value = clazz.cast(o);
        Intrinsics.checkNotNull(value);
        map.put(clazz, value);
    }

    public void setUrl(String s) {
        if (StringUtils.startsWith(s, "ws:", true)) {
            final String substring = s.substring(3);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            s = "http:" + substring;
        }
        else if (StringUtils.startsWith(s, "wss:", true)) {
            final String substring2 = s.substring(4);
            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
            s = "https:" + substring2;
        }
        Intrinsics.checkNotNullParameter(s, "<this>");
        final UrlBuilder urlBuilder = new UrlBuilder(0);
        // Parses with no base URL, so s must be absolute.
        urlBuilder.parse(null, s);
        this.first = urlBuilder.build();
    }

    public ComponentContainer(boolean flag) {
        // Sets only kind. All five slots stay null, unlike the no-argument constructor, which has
        // the same kind but sets defaults.
        this.kind = 4;
    }

    public ComponentContainer(SharedPreferences preferences, String s) {
        this.kind = 3;
        this.third = new HashMap<>();
        this.fourth = preferences;
        try {
            // Derives two 16-byte keys from the one secret under different labels: "A" becomes the
            // MAC key in first and "B" the cipher key in second.
            final byte[] macKey = KeyDerivation.derive(new HexSecret(s, 3), "A", 16);
            this.first = new HexSecret(macKey, 3);
            this.second = KeyDerivation.derive(new HexSecret(s, 3), "B", 16);
            // A non-empty "KEY" preference is moved into KeyStorage. The whole preference file is
            // then cleared, leaving only an empty KEY. commit writes synchronously, so this
            // happens before the loading below.
            if (!preferences.getString("KEY", "").equalsIgnoreCase("")) {
                final String string = preferences.getString("KEY", "");
                final KeyStorage storage = new KeyStorage();
                this.fifth = storage;
                storage.storeKey(string);
                final SharedPreferences.Editor edit = preferences.edit();
                edit.clear();
                edit.putString("KEY", "");
                edit.commit();
            } else {
                this.fifth = new KeyStorage();
            }
        }
        catch (Exception ex) {}
        final SharedPreferences c = (SharedPreferences) this.fourth;
        final HashMap values = (HashMap) this.third;
        values.clear();
        // An empty stored key means nothing encrypted has been saved yet.
        final String stored = ((KeyStorage) this.fifth).loadKey();
        if (stored.length() == 0) {
            final Map<String, ?> all = c.getAll();
            for (Map.Entry entry : all.entrySet()) {
                // The first key containing "-K" or "K13" causes every preference entry to be
                // copied, not only the matching ones. The copy is then saved encrypted. If no key
                // matches, the constructor returns with the map empty.
                if (!((String) entry.getKey()).contains("-K") && !((String) entry.getKey()).contains("K13")) {
                    continue;
                }
                for (Map.Entry entry1 : all.entrySet()) {
                    values.put((String) entry1.getKey(), entry1.getValue());
                }
                this.saveEncrypted();
                return;
            }
            return;
        }
        final byte[] bytes = stored.getBytes();
        final d2_2 encoder = Hex.encoder;
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            d2_2 decoder = Hex.encoder;
            int n = bytes.length;
            final byte[] table = decoder.b;
            // Builds each output byte from two table lookups, with the first shifted into the high
            // four bits. Characters that pass the static test are skipped both inside the text and
            // at its end.
            for (; n > 0 && d2_2.b((char) bytes[n - 1]); --n) {}
            int j = 0;
            while (j < n) {
                while (j < n && d2_2.b((char) bytes[j])) {
                    ++j;
                }
                int i = j + 1;
                final byte high = table[bytes[j]];
                while (i < n && d2_2.b((char) bytes[i])) {
                    ++i;
                }
                j = i + 1;
                ((OutputStream) out).write(high << 4 | table[bytes[i]]);
            }
        }
        catch (IOException ex2) {
            throw new RuntimeException(new StringBuffer("exception decoding Hex string: ").append(ex2).toString());
        }
        final byte[] byteArray = out.toByteArray();
        final byte version = byteArray[0];
        String s2 = null;
        // Stored layout: version byte 0, 32-byte MAC, 16-byte IV, ciphertext.
        if (version == 0) {
            final byte[] mac = new byte[32];
            final byte[] iv = new byte[16];
            // The header is 49 bytes: 1 version byte, 32 MAC bytes and 16 IV bytes. An 81-byte
            // input therefore leaves 32 bytes of ciphertext. An input shorter than 49 bytes makes
            // this length negative, and the array allocation throws.
            final int dataLength = byteArray.length - 49;
            final byte[] data = new byte[dataLength];
            System.arraycopy(byteArray, 1, mac, 0, 32);
            System.arraycopy(byteArray, 33, iv, 0, 16);
            System.arraycopy(byteArray, 49, data, 0, dataLength);
            final TaggedHolder digestState = TaggedHolder.createDigestState();
            final HexSecret macKey = (HexSecret) this.first;
            final byte[] hmac = digestState.hmac(ByteArrays.concat(iv, data), macKey);
            // All 32 positions are compared without stopping early, so the work does not depend on
            // where the first difference lies. The sum below is zero only when mismatches is 0 and
            // matches is 32.
            int mismatches = 0;
            int matches = 0;
            for (int k = 0; k < 32; ++k) {
                if (mac[k] == hmac[k]) {
                    ++matches;
                }
                else {
                    ++mismatches;
                }
            }
            if ((mismatches != 0 ? 1 : 0) + (32 != matches ? 1 : 0) == 0) {
                final PaddedBufferedCipher cipher = new PaddedBufferedCipher(new ChainingCipher(new BlockEngine()));
                final KeyParameter keyParameter = new KeyParameter((byte[]) this.second);
                cipher.init(false, new ParametersWithIV(keyParameter, iv));
                try {
                    // Uses the same sizing as encrypt, but forEncryption is false, so aligned
                    // input gets no extra block: 32 bytes of ciphertext allocates 32. Any
                    // exception from processing or doFinal leaves s2 null.
                    int outputSize = cipher.bufferOffset + dataLength;
                    final byte[] buffer = cipher.buffer;
                    final int leftOver = outputSize % buffer.length;
                    if (leftOver == 0) {
                        if (cipher.forEncryption) {
                            outputSize += buffer.length;
                        }
                    } else {
                        outputSize -= leftOver;
                        outputSize += buffer.length;
                    }
                    final byte[] output = new byte[outputSize];
                    final int n4 = cipher.processBytes(data, dataLength, output);
                    final int n5 = cipher.doFinal(output, n4) + n4;
                    final byte[] plain = new byte[n5];
                    System.arraycopy(output, 0, plain, 0, n5);
                    s2 = new String(plain);
                }
                catch (Exception ex3) {}
            }
        }
        // s2 stays null for an unknown version, a MAC mismatch or a failed decryption. All
        // preferences are then cleared and the map stays empty.
        if (s2 == null) {
            final SharedPreferences.Editor edit2 = c.edit();
            edit2.clear();
            edit2.commit();
        } else {
            // Pieces that do not split into exactly two fields are dropped, so "a,1;b" loads only
            // a=1.
            final String[] split = s2.split(";");
            for (String pair : split) {
                final String[] split2 = pair.split(",");
                if (split2.length == 2) {
                    values.put(split2[0], split2[1]);
                }
            }
        }
    }

    public ComponentContainer(final Component rootComponent, final Container container) {
        this.kind = 0;
        final HashSet direct = new HashSet<>();
        final HashSet providers = new HashSet<>();
        final HashSet deferred = new HashSet<>();
        final HashSet setDirect = new HashSet<>();
        final HashSet setProviders = new HashSet<>();
        final Set dependencies = rootComponent.dependencies;
        final Set publishedTypes = rootComponent.publishedTypes;
        // Sorts each registration by injection and type. Injection 0 goes to the direct sets, 2 to
        // deferred, and any other value to the provider sets. Type 2 sends the dependency to the
        // set variant in both the direct and the provider case.
        for (final Registration registration : (Set<Registration>) dependencies) {
            int injection = registration.injection;
            int type = registration.type;
            Dependency dependency = registration.dependency;
            if (injection == 0) {
                if (type == 2) {
                    setDirect.add(dependency);
                    continue;
                }
                direct.add(dependency);
                continue;
            }
            if (injection == 2) {
                deferred.add(dependency);
                continue;
            }
            if (type == 2) {
                setProviders.add(dependency);
                continue;
            }
            providers.add(dependency);
        }
        if (!publishedTypes.isEmpty()) {
            // Makes DependencyHandle requestable through getComponent whenever the component
            // publishes any types.
            direct.add(Dependency.of(DependencyHandle.class));
        }
        this.first = Collections.unmodifiableSet(direct);
        this.second = Collections.unmodifiableSet(providers);
        Collections.unmodifiableSet(deferred);
        this.third = Collections.unmodifiableSet(setDirect);
        this.fourth = Collections.unmodifiableSet(setProviders);
        this.fifth = container;
    }

    public ComponentContainer(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        this.kind = 5;
        // The queue is kept under the preference key "topic_operation_queue" with items separated
        // by ","; loadQueue fills the deque.
        this.fourth = new ArrayDeque<>();
        this.first = preferences;
        this.second = "topic_operation_queue";
        this.third = ",";
        this.fifth = executor;
    }

    public ComponentContainer() {
        this.kind = 4;
        this.fifth = new LinkedHashMap<>();
        // Starts a GET request with no headers and no tags; setMethod can change the method.
        this.second = "GET";
        this.third = new HeadersBuilder(19);
    }
}
