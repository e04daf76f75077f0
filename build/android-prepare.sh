#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources); does what the Android Gradle plugin would:
#  1. unpacks each AAR listed in $AAR_MAIN_LIST / $AAR_TEST_LIST (written by dependency:build-classpath)
#     into $AAR_DIR/<group.artifact.version>/ and rewrites the few res/ forms that aapt v1 rejects
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (main) or target/test-classes
#     (test), so that kotlinc, javac and surefire find them on the class path
#  3. runs aapt (v1) over src/main/res + the res/ of every main AAR: the app's R.java into $R_DIR, the
#     resource package into $RES_APK, all symbols into R.txt
#  4. writes an R.java for each library package holding the symbols of that library's R.txt, with the
#     final ids (as the Android Gradle plugin does)
#  0. first of all, links each source file of $JAVA_SRC into $SRC_MAIN, but those that $EXCLUDES names
#     (one path a line, relative to $JAVA_SRC): kotlinc and javac compile that tree, so an excluded file
#     can't come back through javac's source path either
set -euo pipefail

if [ -n "${SRC_MAIN:-}" ]; then
  : "${JAVA_SRC:?}"
  rm -rf "$SRC_MAIN"; mkdir -p "$SRC_MAIN"
  excludes=$(mktemp)
  if [ -f "${EXCLUDES:-}" ]; then { grep -v '^[[:space:]]*\(#\|$\)' "$EXCLUDES" || true; } | sort -u > "$excludes"; fi
  (cd "$JAVA_SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) \
    | comm -23 - "$excludes" | while IFS= read -r f; do
      mkdir -p "$SRC_MAIN/$(dirname "$f")"
      ln -s "$JAVA_SRC/$f" "$SRC_MAIN/$f"
    done
  echo "sources: $(find "$SRC_MAIN" -type l | wc -l) linked, $(wc -l < "$excludes") excluded"
  rm -f "$excludes"
fi

: "${MANIFEST:?}" "${APP_RES:?}" "${FRAMEWORK_APK:?}" "${R_DIR:?}" "${RES_APK:?}" "${AAR_DIR:?}"
: "${AAR_MAIN_LIST:?}" "${AAR_TEST_LIST:?}" "${CLASSES:?}" "${TEST_CLASSES:?}"
M2_REPO="${M2_REPO:-$HOME/.m2/repository}"
APP_ASSETS="${APP_ASSETS:-}"
AAPT="${AAPT:-aapt}"
OUT_DIR=$(dirname "$RES_APK")

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_APK" ] || { echo "$FRAMEWORK_APK missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$AAR_DIR" "$CLASSES" "$TEST_CLASSES" "$OUT_DIR"

# AARs made with aapt2 hold forms that aapt v1 rejects; each rewrite keeps the meaning:
#  values: <id name="x"/>  ("Found tag id where item is expected")  ->  <item type="id" name="x"/>
#  values: <attr format="..." name="android:x"/> in a declare-styleable ("Attribute "android:x" has
#          already been defined", ConstraintLayout 2.x)  ->  <attr name="android:x"/>
#  layouts etc.: "@id/x" before the view that declares "@+id/x" ("No resource found that matches the
#          given name", Material)  ->  "@+id/x"
fix_res() {
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

# unzip archive $1 into folder $2 (the JDK's jar tool when unzip is missing)
extract() {
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -q -o "$1" -d "$2"
  else
    local abs; abs=$(cd "$(dirname "$1")" && pwd)/$(basename "$1")
    (cd "$2" && jar xf "$abs")
  fi
}

# folder name for an AAR: group.artifact.version, from its path in the local repository
aar_name() {
  local rel=${1#"$M2_REPO"/}
  rel=$(dirname "$rel")
  echo "${rel//\//.}"
}

# unpack the AARs of list $1, copy their classes into $2; print the unpacked folders
unpack() {
  local list=$1 out=$2 aar dest jar aars=()
  [ -s "$list" ] || return 0
  IFS=: read -r -a aars < <(tr -d '\n' < "$list") || true  # no final newline: read returns 1
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    dest="$AAR_DIR/$(aar_name "$aar")"
    if [ ! -f "$dest/.unpacked" ] || [ "$aar" -nt "$dest/.unpacked" ] || [ ! -f "$out/.aars-unpacked" ]; then
      rm -rf "$dest"
      extract "$aar" "$dest"
      fix_res "$dest/res"
      # an AAR still built on android.support (group.artifact named in $SUPPORT_TO_ANDROIDX): its class
      # references are renamed to AndroidX (build/SupportToAndroidx.java, on $ASM_CP), as jetifier would
      for name in ${SUPPORT_TO_ANDROIDX:-}; do
        case "$(aar_name "$aar")" in
          "$name".*) java -cp "${ASM_CP:?}" "$(dirname "$0")/SupportToAndroidx.java" "$dest/classes.jar" >&2 ;;
        esac
      done
      for jar in "$dest/classes.jar" "$dest"/libs/*.jar; do
        [ -f "$jar" ] && extract "$jar" "$out"
      done
      touch "$dest/.unpacked"
    fi
    echo "$dest"
  done
  # a module-info.class would make javac treat the app as a named module; the manifests are of no use
  rm -rf "$out/module-info.class" "$out/META-INF/versions" "$out/META-INF/MANIFEST.MF"
  touch "$out/.aars-unpacked"
}

mapfile -t main_dirs < <(unpack "$AAR_MAIN_LIST" "$CLASSES")
unpack "$AAR_TEST_LIST" "$TEST_CLASSES" > /dev/null

# nothing to do when no input is newer than the last resource package (keeps R.java untouched, so javac
# can skip an up-to-date module)
if [ -f "$RES_APK" ] && [ -d "$R_DIR" ] && [ -z "$(find "$MANIFEST" "$AAR_MAIN_LIST" "$0" ${APP_RES:+"$APP_RES"} \
      ${APP_ASSETS:+"$APP_ASSETS"} -newer "$RES_APK" -print -quit 2>/dev/null)" ]; then
  echo "aapt: resources up to date"
  exit 0
fi

# aapt: the app's res first (on a clash the first -S wins), then each main AAR's res/
args=(package -f -m --auto-add-overlay --no-crunch -M "$MANIFEST" -I "$FRAMEWORK_APK")
[ -d "$APP_RES" ] && args+=(-S "$APP_RES")
[ -n "$APP_ASSETS" ] && [ -d "$APP_ASSETS" ] && args+=(-A "$APP_ASSETS")
for dir in "${main_dirs[@]}"; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && args+=(-A "$dir/assets")
done
args+=(-J "$R_DIR" --output-text-symbols "$OUT_DIR" -F "$RES_APK")

rm -rf "$R_DIR" "$RES_APK"; mkdir -p "$R_DIR"
printf '%q ' "$AAPT" "${args[@]}" > "$OUT_DIR/aapt-command.txt"
echo "aapt: app + ${#main_dirs[@]} AARs"
"$AAPT" "${args[@]}"

# the package="..." attribute of a manifest
manifest_package() {
  [ -f "$1" ] || return 0
  sed -n 's/^\(.*[[:space:]]\)\{0,1\}package="\([^"]*\)".*/\2/p' "$1" | head -n1
}

# library R classes: the symbols of each library's R.txt, with the ids that aapt gave them above
symbols="$OUT_DIR/R.txt"
rm -rf "$OUT_DIR/lib-symbols"; mkdir -p "$OUT_DIR/lib-symbols"
app_pkg=$(manifest_package "$MANIFEST")
for dir in "${main_dirs[@]}"; do
  pkg=$(manifest_package "$dir/AndroidManifest.xml")
  [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] || continue
  if [ -f "$dir/R.txt" ]; then cat "$dir/R.txt"; else cat "$symbols"; fi >> "$OUT_DIR/lib-symbols/$pkg"
done
for f in "$OUT_DIR"/lib-symbols/*; do
  [ -f "$f" ] || continue
  pkg=$(basename "$f")
  mkdir -p "$R_DIR/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { full[$2 " " $3] = $0; next }
    {
      k = $2 " " $3
      if (!(k in full) || (k in seen)) next
      seen[k] = 1
      split(full[k], f, " ")
      if (f[1] == "int[]") { v = full[k]; sub(/^[^{]*/, "", v); decl = "public static final int[] " f[3] " = " v ";" }
      else decl = "public static final int " f[3] " = " f[4] ";"
      if (!(f[2] in body)) names[++n] = f[2]
      body[f[2]] = body[f[2]] "    " decl "\n"
    }
    END {
      printf "/* Written by build/android-prepare.sh from R.txt files. */\npackage %s;\n\npublic final class R {\n  private R() {}\n", pkg
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", names[i], names[i], body[names[i]]
      print "}"
    }' "$symbols" "$f" > "$R_DIR/${pkg//.//}/R.java"
done
echo "R classes: $app_pkg + $(ls "$OUT_DIR/lib-symbols" | wc -l) library packages"
