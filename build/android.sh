#!/bin/sh
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied, puts their classes on the
# class path, links the app's and the AARs' res/ with Debian's aapt into R and target/resources.ap_, and writes
# what Robolectric and the backend stand-in read at test time. Argument: the loopback address of the stand-in.
set -e
ip=${1:-127.0.0.1}
T=target
FW=/usr/share/android-framework-res/framework-res.apk
unzip_to() { python3 -c 'import sys,zipfile; zipfile.ZipFile(sys.argv[1]).extractall(sys.argv[2])' "$1" "$2"; }
for scope in main test; do
  classes=$T/classes; [ $scope = test ] && classes=$T/test-classes
  mkdir -p $classes
  for aar in $T/aar-files/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aars/$scope/$(basename "$aar" .aar)
    [ -d "$d" ] && continue
    unzip_to "$aar" "$d"
    [ -f "$d/classes.jar" ] && unzip_to "$d/classes.jar" $classes
    for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip_to "$j" $classes; done
  done
done
res="-S src/main/res"; pkgs=me.leefeng.libverify
for d in $(ls -d $T/aars/main/*/ | sort); do
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r $T/merged-assets
[ -d src/main/assets ] && cp -r src/main/assets/. $T/merged-assets/
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res -A $T/merged-assets -I $FW \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $pkgs
mkdir -p $T/generated-sources/r/com/example/yueding $T/test-classes/com/android/tools
cat > $T/generated-sources/r/com/example/yueding/BuildConfig.java <<J
package com.example.yueding;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.example.yueding";
}
J
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.example.yueding
P
sed "s/^127\.0\.0\.1\b/$ip/" stubs/backend/hosts > $T/hosts 2>/dev/null || true
