/*
 * Two constructors fill a binding object's fields with Kotlin reflection deserialization
 * components rather than views. The full constructor assigns arguments to fields, puts fixed
 * companion values into four of them, and creates wrapperLayout last from the finished object. The
 * shorter constructor fixes the settings to n.a, the handler to m.e and the list to the result of
 * com.bumptech.glide.k.y. It picks the type checker and mode from bits of defaultsMask and
 * delegates to the full constructor, so both paths end in the same assignments.
 */
package hu.gallaren.idokepv3.databinding;

import hu.gallaren.idokep.data.remote.data.wether.DataFinder;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.descriptors.b0;
import kotlin.reflect.jvm.internal.impl.descriptors.i0;

    /**
     * Each argument goes into a fixed field. broadcastLayout, commentEditText, infoButton and
     * mapProgress take static values instead of arguments.
     */
    public CardCognitionCreatorBinding(kotlin.reflect.jvm.internal.impl.storage.k storage, b0 module,
            kotlin.reflect.jvm.internal.impl.serialization.deserialization.g dataFinder,
            kotlin.reflect.jvm.internal.impl.serialization.deserialization.c loader, i0 provider,
            kotlin.reflect.jvm.internal.impl.serialization.deserialization.n settings,
            kotlin.reflect.jvm.internal.impl.serialization.deserialization.o handler, Iterable items,
            com.google.firebase.messaging.p lookup,
            kotlin.reflect.jvm.internal.impl.descriptors.deserialization.b classProvider,
            kotlin.reflect.jvm.internal.impl.descriptors.deserialization.d filter,
            kotlin.reflect.jvm.internal.impl.protobuf.g registry,
            kotlin.reflect.jvm.internal.impl.types.checker.k typeChecker,
            kotlin.reflect.jvm.internal.impl.resolve.sam.a samConversion, List list,
            kotlin.reflect.jvm.internal.impl.serialization.deserialization.m mode) {
        this.rootView = storage;
        this.attachVideoLayout = module;
        // broadcastLayout gets m.c whatever mode is passed, so it does not follow the mode chosen
        // by the short constructor.
        this.broadcastLayout = kotlin.reflect.jvm.internal.impl.serialization.deserialization.m.c;
        this.skycodeSelectedLayout = dataFinder;
        this.skycodeSelectorLayout = loader;
        this.takePictureLayout = provider;
        this.commentEditText = kotlin.reflect.jvm.internal.impl.serialization.deserialization.m.g;
        // Through the short constructor, locationView always holds n.a.
        this.locationView = settings;
        this.infoButton = kotlin.reflect.jvm.internal.impl.incremental.components.a.a;
        // Through the short constructor, itemImage always holds m.e.
        this.itemImage = handler;
        this.selectedImage = items;
        this.selectedVideoImage = lookup;
        this.mapProgress = kotlin.reflect.jvm.internal.impl.serialization.deserialization.k.b;
        this.videoUploadProgress = classProvider;
        this.attachVideoText = filter;
        this.skyimageDescriptionText = registry;
        // From the short constructor, skyNameText holds j.b when bit 0x10000 of defaultsMask is
        // set, and otherwise the typeChecker argument.
        this.skyNameText = typeChecker;
        // From the short constructor, observingFromText is the list built by
        // com.bumptech.glide.k.y from types.m.a.
        this.observingFromText = list;
        // From the short constructor, videoUploadProgressText is m.d when bit 0x80000 is set and
        // m.f otherwise, never a caller-given mode.
        this.videoUploadProgressText = mode;
        // This is assigned last and receives this, so every other field is already set when the
        // object sees it; keep it last.
        this.wrapperLayout = new kotlin.reflect.jvm.internal.impl.serialization.deserialization.j(this);
    }

    /**
     * Only bits 0x10000 and 0x80000 of defaultsMask are read. Mask 0x90000 replaces the
     * typeChecker argument with j.b and sets the mode to m.d. Mask 0 keeps typeChecker and sets
     * the mode to m.f.
     */
    public CardCognitionCreatorBinding(kotlin.reflect.jvm.internal.impl.storage.k storage, b0 module,
            DataFinder dataFinder, io.ipinfo.device.data.c loader, i0 provider, Iterable items,
            com.google.firebase.messaging.p lookup,
            kotlin.reflect.jvm.internal.impl.descriptors.deserialization.b classProvider,
            kotlin.reflect.jvm.internal.impl.descriptors.deserialization.d filter,
            kotlin.reflect.jvm.internal.impl.protobuf.g registry,
            kotlin.reflect.jvm.internal.impl.types.checker.k typeChecker,
            kotlin.reflect.jvm.internal.impl.resolve.sam.a samConversion, int defaultsMask) {
        // Bits of defaultsMask select default values for the type checker and the mode
        this(storage, module, dataFinder, loader, provider,
                kotlin.reflect.jvm.internal.impl.serialization.deserialization.n.a,
                kotlin.reflect.jvm.internal.impl.serialization.deserialization.m.e, items, lookup, classProvider,
                filter, registry,
                (defaultsMask & 0x10000) != 0 ? kotlin.reflect.jvm.internal.impl.types.checker.j.b : typeChecker,
                samConversion, com.bumptech.glide.k.y(kotlin.reflect.jvm.internal.impl.types.m.a),
                (defaultsMask & 0x80000) != 0 ? kotlin.reflect.jvm.internal.impl.serialization.deserialization.m.d
                        : kotlin.reflect.jvm.internal.impl.serialization.deserialization.m.f);
    }

