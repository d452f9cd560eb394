#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs, puts their classes on the class path
# (target/classes, target/test-classes) and runs aapt once for R and the resources apk.
set -euo pipefail
base="$1"; target="$2"; pkg="$3"
fw=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1 aar dir, $2 classes dir
  mkdir -p "$target/aar" "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$target/aar/$(basename "$f" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -q -o "$f" -d "$d"
      if [ -d "$d/res" ]; then
        # resources for API 30+ need a newer framework table than Debian's (API 29)
        find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -exec rm -rf {} +
        # aapt v1 cannot read some newer resource forms
        find "$d/res" -name '*.xml' -exec perl -0pi -e '
          s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
          s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
          s/<attr format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g;
          s/="\@id\//="\@+id\//g;
          s/(<dimen name="[^"]*">)[0-9.]+%/${1}16dp/g;
          s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
          s/android:lStar/android_lStar/g' {} +
      fi
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] || continue
      unzip -qq -o "$j" -d "$2"
    done
  done
}
unpack "$target/aar-files" "$target/classes"
unpack "$target/test-aar-files" "$target/test-classes"

# R packages: every library package with resources, and every package the built sources take R from
extra=()
for d in "$target"/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && extra+=("$p")
done
while read -r p; do extra+=("$p"); done < <(
  grep -rhoE '(^import [a-zA-Z0-9_.]+\.R\b|[a-z][a-zA-Z0-9_]*(\.[a-zA-Z0-9_]+)+\.R\.(id|layout|drawable|color|string|styleable|anim|attr|style|mipmap|raw|dimen|array|xml|font)\b)' "$target/src-in" 2>/dev/null \
    | sed -E 's/^import //; s/\.R(\..*)?$//' | grep -vE '^(android|$)' | sort -u)
extra_list=$(printf '%s\n' "${extra[@]}" | grep -vx "$pkg" | sort -u | paste -sd: -)

res=(-S "$base/src/main/res")
for d in "$target"/aar/*/res; do [ -d "$d" ] && res+=(-S "$d"); done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  "${res[@]}" "${assets[@]}" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  ${extra_list:+--extra-packages "$extra_list"}
