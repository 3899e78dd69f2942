#!/bin/bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after
# maven-dependency-plugin:copy-dependencies copied every AAR of the dependency tree
# (useRepositoryLayout) to target/aar-deps.
#  1. unpacks each AAR into target/aars/<groupId>/<artifactId>/
#  2. extracts its classes.jar (and libs/*.jar) into target/classes, which is on the classpath of
#     kotlin-maven-plugin, maven-compiler-plugin and surefire
#     (SmartRefreshLayout's classes.jar is first jetified with Jetify.java)
#  3. compiles src/main/res + every AAR's res/ with aapt 1 into target/resources.apk and
#     target/generated-sources/r/**/R.java (app package + each library package)
# usage: android-prep.sh <project.basedir> <project.build.directory>
set -euo pipefail
BASE=$1; T=$2
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$T/aars; WORK=$T/aapt-res; OUT=$T/generated-sources/r; CLASSES=$T/classes
rm -rf "$AARS" "$WORK" "$OUT" "$CLASSES"; mkdir -p "$AARS" "$WORK" "$OUT" "$CLASSES"

x() { (cd "$2" && jar xf "$1"); }   # extract zip $1 into dir $2 (jar: always there with the JDK)

while IFS= read -r aar; do
  rel=${aar#"$T/aar-deps/"}; ver_dir=$(dirname "$rel"); art_dir=$(dirname "$ver_dir")
  d="$AARS/$art_dir"; mkdir -p "$d"; x "$aar" "$d"
  # SmartRefreshLayout 2.x still refers to android.support.*: rename those references to androidx
  if [[ $art_dir == io/github/scwang90/* ]]; then
    java -cp "$T/tools/*" "$(dirname "$0")/Jetify.java" "$d/classes.jar" "$d/classes-x.jar"; mv "$d/classes-x.jar" "$d/classes.jar"
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$CLASSES"; done
done < <(find "$T/aar-deps" -name '*.aar' | sort)
rm -f "$CLASSES/META-INF/MANIFEST.MF"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
resargs=(-S "$BASE/src/main/res")
pkgs=(); i=0
while IFS= read -r m; do
  d=$(dirname "$m")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    i=$((i+1)); cp -r "$d/res" "$WORK/$i"; resargs+=(-S "$WORK/$i")
  fi
done < <(find "$AARS" -name AndroidManifest.xml | sort)

[ "${AAPT_PATCH:-1}" = 1 ] && perl "$(dirname "$0")/aapt1-compat.pl" "$WORK"/*

# android:lStar (0x01010647) exists only from API 31: compile a one-attribute "android" package
# with that public id and give it to aapt as a second -I next to the API 29 framework-res.
EXT=$T/lstar-ext; mkdir -p "$EXT/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$EXT/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$EXT/res/values/public.xml"
aapt package -f -x -M "$EXT/AndroidManifest.xml" -S "$EXT/res" -F "$EXT/lstar.apk"

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
echo "aapt: app package $APP_PKG, ${#pkgs[@]} library packages, $i res dirs"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" -I "$EXT/lstar.apk" "${resargs[@]}" \
  --extra-packages "$extra" -J "$OUT" -F "$T/resources.apk"
