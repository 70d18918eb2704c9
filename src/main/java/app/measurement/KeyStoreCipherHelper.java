/*
 * Bundles several unrelated roles behind one class, with an int mode that selects behavior in read
 * and evaluate. The roles are: an AES/GCM encryption cipher backed by an AndroidKeyStore key, a
 * single-thread timer executor, component factory rewrapping, buffer reading or skipping, message
 * checks and predicate tests. createCipher gets its key from getOrCreateKey. If that fails because
 * the key was permanently invalidated, handleKeyInvalidation deletes the entry so a retry
 * generates a new key. The no-argument and e6_2 constructors set mode 18; the MeasurementConfig
 * one sets 0.
 */
package app.measurement;

import android.os.Build;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import com.google.android.gms.internal.measurement.e6_2;
import components.ComponentRegistrar;

import compat.KeyGenCompat;
import components.Component;
import components.ComponentRegistrarProcessor;
import core.PendingWrite;
import crypto.CipherSetupException;
import crypto.KeyInvalidatedException;
import factories.DelegatingFactory;
import store.tracking.TrackedQuery;
import proto.MessageInspector;
import proto.ProtoMessage;
import rpc.NoThrowReadOperation;
import rpc.ReadableBuffer;
import rpc.Resource;
import rpc.RpcUtil;
import utilities.Predicate;
import view.QueryParams;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class KeyStoreCipherHelper implements ComponentRegistrarProcessor, Predicate, MessageInspector, Resource, NoThrowReadOperation {

    /**
     * Mode 22 makes read skip bytes, and modes 2 to 5 select which object type evaluate expects.
     */
    public int mode;
    public static KeyStoreCipherHelper instance;

    public KeyStoreCipherHelper(int mode) {
        this.mode = mode;
    }
    public KeyStoreCipherHelper() {
        this.mode = 18;
    }

    /**
     * Returns the key stored under the fixed alias, generating a 256-bit AES key limited to GCM
     * without padding on first use. load(null) is required before an AndroidKeyStore can be
     * queried. Any failure is wrapped in CipherSetupException.
     */
    public static SecretKey getOrCreateKey(boolean userAuthenticationRequired) throws CipherSetupException {
        int keyPurposes = KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            var secretKey = (SecretKey) keyStore.getKey("__aio_secret_key", null);
            if (secretKey == null) {
                KeyGenParameterSpec.Builder builder =
                        new KeyGenParameterSpec.Builder("__aio_secret_key", keyPurposes)
                                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                                .setKeySize(256)
                                .setUserAuthenticationRequired(true);
                // Builder options for API 24 and newer are applied only on those releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    KeyGenCompat.applyApi24Options(builder, userAuthenticationRequired);
                }
                KeyGenerator keyGenerator;
                keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                        "AndroidKeyStore");
                keyGenerator.init(builder.build());
                secretKey = keyGenerator.generateKey();
            }
            return secretKey;
        } catch (Exception e) {
            throw new CipherSetupException(e, e.getMessage());
        }
    }

    /**
     * Only KeyPermanentlyInvalidatedException triggers work: the alias is deleted and
     * KeyInvalidatedException tells the caller to retry. Any other exception returns normally,
     * leaving the caller to report it.
     */
    public static void handleKeyInvalidation(Exception e) throws CipherSetupException {
        if (e instanceof KeyPermanentlyInvalidatedException) {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                keyStore.deleteEntry("__aio_secret_key");
            } catch (Exception e1) {
                throw new CipherSetupException(e1, e1.getMessage());
            }
            throw new KeyInvalidatedException();
        }
    }

    public final Cipher createCipher(boolean userAuthenticationRequired) throws CipherSetupException {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the provider picks one during init; decryption later needs it
            // from cipher.getIV().
            cipher.init(Cipher.ENCRYPT_MODE, KeyStoreCipherHelper.getOrCreateKey(userAuthenticationRequired));
            return cipher;
        } catch (Exception e) {
            // Failures that are not key invalidation come back from handleKeyInvalidation and are
            // wrapped in CipherSetupException below.
            try {
                KeyStoreCipherHelper.handleKeyInvalidation(e);
            } catch (KeyInvalidatedException ignored) {
                // The stale key was deleted; retry with a freshly generated one
                return createCipher(userAuthenticationRequired);
            }
            throw new CipherSetupException(e, e.getMessage());
        }
    }

    /**
     * Threads without a Looper get null from myLooper and so report false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * shutdown stops new submissions but does not interrupt tasks already running.
     */
    @Override
    public final void close(Object object) {
        var scheduledExecutorService = (ScheduledExecutorService) object;
        scheduledExecutorService.shutdown();
    }

    /**
     * Builds a one-thread scheduler with threads named from the grpc-timer-%d pattern.
     * setRemoveOnCancelPolicy is set by reflection so cancelled tasks leave the queue at once. An
     * executor class without that method is used as is; unchecked reflection errors are rethrown
     * and checked ones wrapped. The unconfigurable wrapper keeps callers from casting back to
     * reconfigure the pool.
     */
    @Override
    public final Object create() {
        var scheduledPool = Executors.newScheduledThreadPool(
                1,
                RpcUtil.threadFactory("grpc-timer-%d"));
        try {
            Method method = scheduledPool.getClass()
                    .getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
            method.invoke(scheduledPool, true);
        } catch (NoSuchMethodException ignored) {
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return Executors.unconfigurableScheduledExecutorService(scheduledPool);
    }

    /**
     * Returns a new list in registrar order. Each component with a non-null name is rebuilt with
     * identical fields except its factory, which becomes a DelegatingFactory holding the original
     * component and its name.
     */
    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        var runtimeComponents = new ArrayList<Component>();
        for (Component<?> component : componentRegistrar.getComponents()) {
            String str = component.name;
            // Named components get their factory wrapped; the rest pass through unchanged
            if (str != null) {
                DelegatingFactory wrapper = new DelegatingFactory(1, component, str);
                component = new Component(str, component.providedInterfaces, component.dependencies,
                        component.instantiation, component.type, wrapper, component.publishedEvents);
            }
            runtimeComponents.add(component);
        }
        return runtimeComponents;
    }

    /**
     * Unless mode is 22, the buffer limit is cut to position plus length so readBytes fills at
     * most length bytes, then the old limit is restored. For example, position 4, limit 100 and
     * length 10 reads up to 10 bytes into positions 4 to 13, and the limit returns to 100. Setting
     * a limit beyond capacity throws IllegalArgumentException. Mode 22 skips length bytes instead.
     * The result is always 0.
     */
    @Override
    public final int read(ReadableBuffer inputStream, int length, Object obj, int value) {
        if (mode != 22) {
            var clampedBuffer = (ByteBuffer) obj;
            int clampedBufferLimit = clampedBuffer.limit();
            clampedBuffer.limit(clampedBuffer.position() + length);
            inputStream.readBytes(clampedBuffer);
            clampedBuffer.limit(clampedBufferLimit);
        } else {
            inputStream.skipBytes(length);
        }
        return 0;
    }

    @Override
    public final boolean isInitialized(Object obj) {
        var message = (ProtoMessage) obj;
        return message.isInitialized();
    }

    @Override
    public final int getSerializedSize(Object obj) {
        var message = (ProtoMessage) obj;
        return message.getSerializedSize();
    }

    /**
     * Interprets obj by mode. Mode 2 uses a PendingWrite's visible flag, and 3 needs obj to be a
     * non-null Boolean. Mode 4 checks that the map's entry for the default query params exists and
     * is active, and 5 uses a TrackedQuery's active flag. Mode 18 and any other mode accept
     * everything.
     */
    @Override
    public final boolean evaluate(Object obj) {
        return switch (mode) {
            case 2 -> {
                var pendingWrite = (PendingWrite) obj;
                yield pendingWrite.visible;
            }
            case 3 -> (Boolean) obj;
            case 4 -> {
                var trackedQueries = (Map<?, TrackedQuery>) obj;
                var defaultQuery = trackedQueries.get(QueryParams.DEFAULT_PARAMS);
                yield defaultQuery != null && defaultQuery.active;
            }
            case 5 -> {
                var trackedQuery = (TrackedQuery) obj;
                yield trackedQuery.active;
            }
            case 18 -> true;
            default -> true;
        };
    }

    /**
     * The provider is ignored; mode becomes 18 as in the no-argument constructor.
     */
    public KeyStoreCipherHelper(e6_2 provider) {
        this();
    }

    /**
     * Mode 0 takes the default branch of evaluate and the copying branch of read.
     */
    public KeyStoreCipherHelper(MeasurementConfig config) {
        this.mode = 0;
    }
}
